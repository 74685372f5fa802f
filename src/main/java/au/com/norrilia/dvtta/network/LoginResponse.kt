package au.com.norrilia.dvtta.network

/**
 * Wraps a login reply: a success flag plus an optional LoginData payload and message.
 */
data class LoginResponse(
    val success: Boolean,
    val data: LoginData? = null,
    val message: String? = null
)
