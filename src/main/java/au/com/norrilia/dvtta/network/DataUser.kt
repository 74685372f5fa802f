/*
 * Immutable user record with id, name, email, role names and a nullable su_player value.
 */
package au.com.norrilia.dvtta.network

data class DataUser(
    val id: Long,
    val name: String,
    val email: String,
    val roles: List<String>,
    val su_player: String?
)
