package au.com.norrilia.dvtta.network

/**
 * StockID and TTVFeeTypeID are nullable, and every other field must be supplied.
 */
data class InvoiceDetailData(
    val id: Long,
    val InvoiceID: Long,
    val InvoiceDetilTypeID: Long,
    val StockID: Long?,
    val IgnoreMe: Boolean,
    val ExtraDetails: String,
    val Amount: Double,
    val UsingTTV: Int,
    val TTVFeeTypeID: Long?
)
