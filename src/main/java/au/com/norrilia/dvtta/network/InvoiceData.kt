/*
 * Gson maps invoice JSON onto InvoiceData, InvoiceDetailData and InvoicePaymentData; annotated
 * fields take the quoted key, others use the property name itself, and dates stay unparsed
 * strings.
 */
package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * The "InvoiceDetails" string and the invoice_details list are read from different keys; either
 * list may be null.
 */
data class InvoiceData(
    val id: Long,
    @SerializedName("Year") val year: Int,
    @SerializedName("PlayerID") val playerID: Long,
    @SerializedName("Competitions") val competitions: String?,
    @SerializedName("InvoiceDetails") val invoiceDetails: String?,
    @SerializedName("InvoiceDate") val invoiceDate: String,
    @SerializedName("DueDate") val dueDate: String,
    val bAdHoc: Int,
    val email_sent: String?,
    @SerializedName("ShortTitle") val shortTitle: String?,
    val sBPAY_Code: String?,
    @SerializedName("BPayRef") val bPayRef: String?,
    @SerializedName("PlayerName") val playerName: String,
    val invoice_details: List<InvoiceDetailData>?,
    val invoice_payments: List<InvoicePaymentData>?
)
