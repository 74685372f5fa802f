package au.com.norrilia.dvtta.network

/**
 * Model class for player data received from the API.
 */
data class PlayerData(
    val id: Long,
    val UserID: Long,
    val Surname: String?,
    val FirstName: String?,
    val Address1: String?,
    val Address2: String?,
    val Suburb: String?,
    val Postcode: String?,
    val Email: String?,
    val bRetired: Int,
    val bJunior: Int,
    val bLifeMember: Int,
    val bGradeSecretary: Int,
    val bCommittee: Int,
    val sBPay: String?,
    val TTVMemberNo: String?,
    val RatingCentralID: String?,
    val TTVFeeTypeID: Int?,
    val Alias: String?,
    val Mobile: String?
)
