package au.com.norrilia.dvtta.network

/**
 * Body of api/login: the credentials exactly as the user typed them.
 */
data class LoginRequest(
    val email: String,
    val password: String
)
