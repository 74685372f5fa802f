/*
 * Reply to an account deletion: a success flag and a message that may be null.
 */
package au.com.norrilia.dvtta.network

data class DeleteAccountResponse(
    val success: Boolean,
    val message: String?
)
