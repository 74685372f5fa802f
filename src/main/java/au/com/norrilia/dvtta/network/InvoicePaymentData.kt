package au.com.norrilia.dvtta.network

/**
 * Every field is non-null, and PaidDate stays an unparsed string.
 */
data class InvoicePaymentData(
    val id: Long,
    val InvoiceID: Long,
    val PaidDate: String,
    val PaidAmount: Double,
    val Type: String,
    val BankUploadID: Long
)
