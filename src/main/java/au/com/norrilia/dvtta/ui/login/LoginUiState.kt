package au.com.norrilia.dvtta.ui.login

/**
 * Defaults describe a fresh login screen: empty fields, nothing running, not authenticated.
 * isPasswordRequired and passwordEmail are set after a Google attempt for an account that must
 * log in with its password; the download fields follow the first download after a login.
 */
data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val isGoogleLogin: Boolean = false,
    val isPasswordRequired: Boolean = false,
    val passwordEmail: String? = null,
    val isDownloading: Boolean = false,
    val downloadProgress: Int = 0,
    val downloadStatus: String? = null,
    val isAuthenticated: Boolean = false,
    val tokenId: String? = null
)
