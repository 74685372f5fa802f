package au.com.norrilia.dvtta.data.tables

/**
 * paidDate is kept as a string; paidAmount is a Double and may round inexactly.
 */
data class InvoicePayment(
    val id: Long,
    val invoiceID: Long,
    val paidDate: String,
    val paidAmount: Double,
    val type: String,
    val bankUploadID: Long
)
