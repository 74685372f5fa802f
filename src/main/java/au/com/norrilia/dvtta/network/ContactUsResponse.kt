/*
 * Result of contactUs: a success flag and an optional message.
 */
package au.com.norrilia.dvtta.network

data class ContactUsResponse(
    val success: Boolean,
    val message: String?
)
