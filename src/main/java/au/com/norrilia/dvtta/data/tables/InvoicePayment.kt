package au.com.norrilia.dvtta.data.tables

/**
 * PaidDate is kept as a string; PaidAmount is a Double and may round inexactly.
 */
data class InvoicePayment(
    val id: Long,
    val invoiceID: Long,
    val paidDate: String,
    val paidAmount: Double,
    val type: String,
    val bankUploadID: Long
)
