package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.ui.shared.DirtyRecordsInfo

// UI Data Classes
data class DashboardUiState(
    val userName: String = "",
    val playerName: String = "",
    val nextMatches: List<NextMatchInfo> = emptyList(),
    val invoices: List<InvoiceInfo> = emptyList(),
    val quickStats: QuickStats = QuickStats(0, 0, 0),
    val isLoading: Boolean = false,
    val hasUnpaidInvoices: Boolean = false,
    val player: AllPlayers? = null,
    val user: User? = null,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val lastDownloadDate: String? = null,
    val isDownloadNeeded: Boolean = false,
    val hasNoData: Boolean = false,
    val showDirtyDataDialog: Boolean = false,
    val hasAnyDirtyData: Boolean = false,
    val dirtyRecordsInfo: DirtyRecordsInfo = DirtyRecordsInfo(),
    val selectedInvoiceId: Long? = null
)
