/*
 * Admin screen status: a loading flag plus optional error and success texts.
 */
package au.com.norrilia.dvtta.ui.admin

data class AdminUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null
)
