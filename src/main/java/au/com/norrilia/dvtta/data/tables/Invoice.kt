package au.com.norrilia.dvtta.data.tables

/**
 * Dates are plain strings; ShortTitle, sBPAY_Code and BPayRef may be null.
 */
data class Invoice(
    val id: Long,
    val Year: Int,
    val PlayerID: Long,
    val Competitions: String,
    val InvoiceDetails: String,
    val InvoiceDate: String,
    val DueDate: String,
    val bAdHoc: Int,
    val email_sent: String,
    val ShortTitle: String?,
    val sBPAY_Code: String?,
    val BPayRef: String?,
    val PlayerName: String
)
