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
 * state, and changes are made with copy(). hasAnyDirtyData reads only hasPendingChanges, so
 * dirtyRecords never makes it true. The selected player's totals are stored rather than computed
 * from the invoice lists and maps, so a copy that changes one must set the others to match.
 */
data class LadderUiState(
    val playerLadders: List<PlayerLadder> = emptyList(),
    val teams: List<TeamLadder> = emptyList(),
    val handicaps: Map<Long, String> = emptyMap(),
    val selectedTab: Int = 0,
    val selectedSectionId: Long? = null,
    val lastCompletedFixtureDate: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
    // Player-related fields
    val player: AllPlayers? = null,
    val hasPendingChanges: Boolean = false, // Tracks if there are unsaved changes
    // Selected player
    val selectedPlayer: AllPlayers? = null,
    val selectedPlayerInvoices: List<Invoice> = emptyList(),
    val selectedPlayerInvoiceDetails: List<InvoiceDetail> = emptyList(),
    val selectedPlayerInvoicePayments: List<InvoicePayment> = emptyList(),
    val selectedPlayerInvoiceAmounts: Map<Long, Double> = emptyMap(),
    val selectedPlayerInvoicePaymentAmounts: Map<Long, Double> = emptyMap(),
    val selectedPlayerTotalAmount: Double = 0.0,
    val selectedPlayerTotalPaid: Double = 0.0,
    val selectedPlayerAmountOwing: Double = 0.0,
    val playerSections: List<Long> = emptyList(),
    // Download warning dialog
    val showDownloadWarningDialog: Boolean = false,
    val dirtyRecords: DirtyRecordsInfo = DirtyRecordsInfo(),
    // Finals data
    val finalsData: List<FinalsFixtureData> = emptyList(),
    val finalsFixtureDetails: Map<Long, FixtureDetail> = emptyMap(),
    val isLoadingFinals: Boolean = false
) {
    // Computed property to check if there's any unsaved data
    val hasAnyDirtyData: Boolean
        get() = hasPendingChanges  // Only include pending changes to upload
}
