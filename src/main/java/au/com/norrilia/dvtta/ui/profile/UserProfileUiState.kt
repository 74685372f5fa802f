/*
 * Immutable state holder whose defaults give an empty, not-loading state with no messages and zero
 * dirty counts; hasDirtyData is a separate stored flag, not computed from dirtyRecordsInfo.
 */
package au.com.norrilia.dvtta.ui.profile

import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.ui.shared.DirtyRecordsInfo

data class UserProfileUiState(
    val user: User? = null,
    val player: AllPlayers? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val allPlayers: List<AllPlayers> = emptyList(),
    val hasDirtyData: Boolean = false,
    val showDownloadConfirm: Boolean = false,
    val dirtyRecordsInfo: DirtyRecordsInfo = DirtyRecordsInfo()
)
