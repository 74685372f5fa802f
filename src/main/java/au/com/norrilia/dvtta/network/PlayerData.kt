package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Model class for player data received from the API.
 */
data class PlayerData(
    val id: Long,
    @SerializedName("UserID") val userID: Long,
    @SerializedName("Surname") val surname: String?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("Address1") val address1: String?,
    @SerializedName("Address2") val address2: String?,
    @SerializedName("Suburb") val suburb: String?,
    @SerializedName("Postcode") val postcode: String?,
    @SerializedName("Email") val email: String?,
    val bRetired: Int,
    val bJunior: Int,
    val bLifeMember: Int,
    val bGradeSecretary: Int,
    val bCommittee: Int,
    @SerializedName("sBPay") val sbPay: String?,
    @SerializedName("TTVMemberNo") val ttvMemberNo: String?,
    val RatingCentralID: String?,
    val TTVFeeTypeID: Int?,
    @SerializedName("Alias") val alias: String?,
    @SerializedName("Mobile") val mobile: String?
)
