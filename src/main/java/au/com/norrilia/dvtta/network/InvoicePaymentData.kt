package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, and paidDate stays an unparsed string.
 */
data class InvoicePaymentData(
    val id: Long,
    @SerializedName("InvoiceID") val invoiceID: Long,
    @SerializedName("PaidDate") val paidDate: String,
    @SerializedName("PaidAmount") val paidAmount: Double,
    @SerializedName("Type") val type: String,
    @SerializedName("BankUploadID") val bankUploadID: Long
)
