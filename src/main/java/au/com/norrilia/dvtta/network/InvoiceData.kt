package au.com.norrilia.dvtta.network

/**
 * Dates stay unparsed strings, and both nested lists are nullable, so callers must handle null as
 * well as empty.
 */
data class InvoiceData(
    val id: Long,
    val Year: Int,
    val PlayerID: Long,
    val Competitions: String?,
    val InvoiceDetails: String?,
    val InvoiceDate: String,
    val DueDate: String,
    val bAdHoc: Int,
    val email_sent: String?,
    val ShortTitle: String?,
    val sBPAY_Code: String?,
    val BPayRef: String?,
    val PlayerName: String,
    val invoice_details: List<InvoiceDetailData>?,
    val invoice_payments: List<InvoicePaymentData>?
)
