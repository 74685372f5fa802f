/*
 * Result holding a success flag and an optional message.
 */
package au.com.norrilia.dvtta.network

data class EmailInvoiceResponse(
    val success: Boolean,
    val message: String?
)
