package au.com.norrilia.dvtta.ui.ladder

import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import au.com.norrilia.dvtta.data.tables.PlayerLadder
import au.com.norrilia.dvtta.data.tables.TeamLadder
import au.com.norrilia.dvtta.ui.shared.DirtyRecordsInfo

/**
 * Immutable screen state; every field has a default, so LadderUiState() is an empty, not-loading
 * state, and changes are made with copy(). hasAnyDirtyData reads only hasUnsyncedChanges, so
 * dirtyRecordsInfo never makes it true. The selected player's totals are stored rather than
 * computed from the invoice lists and maps, so a copy that changes one must set the others to
 * match.
 */
data class LadderUiState(
    val playerLadderData: List<PlayerLadder> = emptyList(),
    val teamLadderData: List<TeamLadder> = emptyList(),
    val handicaps: Map<Long, String> = emptyMap(),
    val selectedTab: Int = 0,
    val selectedSectionId: Long? = null,
    val lastCompletedFixtureDate: String? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    // Player-related fields
    val currentPlayer: AllPlayers? = null,
    val hasUnsyncedChanges: Boolean = false, // Tracks if there are unsaved changes
    // Selected player
    val selectedPlayer: AllPlayers? = null,
    val playerInvoices: List<Invoice> = emptyList(),
    val invoiceDetails: List<InvoiceDetail> = emptyList(),
    val invoicePayments: List<InvoicePayment> = emptyList(),
    val invoiceTotals: Map<Long, Double> = emptyMap(),
    val invoicePaidAmounts: Map<Long, Double> = emptyMap(),
    val totalInvoiceAmount: Double = 0.0,
    val totalPaidAmount: Double = 0.0,
    val totalBalance: Double = 0.0,
    val availableSections: List<Long> = emptyList(),
    // Download warning dialog
    val showDownloadConfirmation: Boolean = false,
    val dirtyRecordsInfo: DirtyRecordsInfo = DirtyRecordsInfo(),
    // Finals data
    val finalsFixturesData: List<FinalsFixtureData> = emptyList(),
    val fixtureDetailsMap: Map<Long, FixtureDetail> = emptyMap(),
    val isFinalsLoading: Boolean = false
) {
    // Computed property to check if there's any unsaved data
    val hasAnyDirtyData: Boolean
        get() = hasUnsyncedChanges  // Only include pending changes to upload
}
