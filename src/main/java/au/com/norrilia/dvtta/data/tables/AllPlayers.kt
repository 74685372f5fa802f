/*
 * Holds one player record mapped from JSON by Gson; SerializedName links capitalised keys to
 * fields, while unannotated ones such as id and the b-prefixed Int flags use their property names.
 */
package au.com.norrilia.dvtta.data.tables

import com.google.gson.annotations.SerializedName

// <editor-fold desc="AllPlayers">
data class AllPlayers(
    val id: Long,
    @SerializedName("UserID") val userID: Long,
    @SerializedName("Surname") val surname: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("Address1") val address1: String?,
    @SerializedName("Address2") val address2: String?,
    @SerializedName("Suburb") val suburb: String?,
    @SerializedName("Postcode") val postcode: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("Mobile") val mobile: String?,
    val bRetired: Int,
    val bJunior: Int,
    val bLifeMember: Int,
    val bGradeSecretary: Int,
    val bCommittee: Int,
    @SerializedName("sBPay") val sbPay: String?,
    @SerializedName("TTVMemberNo") val ttvMemberNo: String?,
    @SerializedName("Alias") val alias: String?,
    val updated: Boolean = false
) {
    /**
     * With no backing field, this is left out of equality, copy and Gson output, and getFullName
     * recomputes it on each read.
     */
    val fullName: String
        get() = getFullName()
    val displayName: String
        get() = getDisplayName()
}
// </editor-fold>
