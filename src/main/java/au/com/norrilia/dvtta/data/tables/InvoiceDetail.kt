package au.com.norrilia.dvtta.data.tables

/**
 * Amount is a Double, so summed totals can carry rounding error.
 */
data class InvoiceDetail(
    val id: Long,
    val InvoiceID: Long,
    val InvoiceDetilTypeID: Long,
    val IgnoreMe: Boolean,
    val ExtraDetails: String,
    val Amount: Double
)
