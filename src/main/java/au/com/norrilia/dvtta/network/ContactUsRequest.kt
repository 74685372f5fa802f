/*
 * Body sent by contactUs; user, email and name may be null.
 */
package au.com.norrilia.dvtta.network

data class ContactUsRequest(
    val user_id: Long?,
    val email: String?,
    val name: String?,
    val comment_type: String,
    val comments: String,
    val app: String,
    val version: String,
)
