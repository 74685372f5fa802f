/*
 * Holds the token, error, user name and role sent back on login; any absent key stays null.
 */
package au.com.norrilia.dvtta.network

data class LoginData(
    val token: String? = null,
    val error: String? = null,
    val user_name: String? = null,
    val role: String? = null
)
