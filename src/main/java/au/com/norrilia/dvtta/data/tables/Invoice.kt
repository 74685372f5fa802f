package au.com.norrilia.dvtta.data.tables

/**
 * Dates are plain strings; shortTitle, sBPAY_Code and bPayRef may be null.
 */
data class Invoice(
    val id: Long,
    val year: Int,
    val playerID: Long,
    val competitions: String,
    val invoiceDetails: String,
    val invoiceDate: String,
    val dueDate: String,
    val bAdHoc: Int,
    val email_sent: String,
    val shortTitle: String?,
    val sBPAY_Code: String?,
    val bPayRef: String?,
    val playerName: String
)
