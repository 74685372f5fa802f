package au.com.norrilia.dvtta.data.tables

/**
 * amount is a Double, so summed totals can carry rounding error.
 */
data class InvoiceDetail(
    val id: Long,
    val invoiceID: Long,
    val invoiceDetailTypeID: Long,
    val ignoreMe: Boolean,
    val extraDetails: String,
    val amount: Double
)
