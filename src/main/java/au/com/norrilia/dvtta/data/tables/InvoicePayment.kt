package au.com.norrilia.dvtta.data.tables

/**
 * PaidDate is kept as a string; PaidAmount is a Double and may round inexactly.
 */
data class InvoicePayment(
    val id: Long,
    val InvoiceID: Long,
    val PaidDate: String,
    val PaidAmount: Double,
    val Type: String,
    val BankUploadID: Long
)
