/*
 * Gson maps one invoice line to InvoiceDetailData, reading InvoiceID to link it to its parent
 * invoice.
 */
package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * The "InvoiceDetilTypeID" key must stay spelled exactly as shown, because Gson matches keys
 * exactly.
 */
data class InvoiceDetailData(
    val id: Long,
    @SerializedName("InvoiceID") val invoiceID: Long,
    @SerializedName("InvoiceDetilTypeID") val invoiceDetailTypeID: Long,
    val StockID: Long?,
    @SerializedName("IgnoreMe") val ignoreMe: Boolean,
    @SerializedName("ExtraDetails") val extraDetails: String,
    @SerializedName("Amount") val amount: Double,
    val UsingTTV: Int,
    val TTVFeeTypeID: Long?
)
