package au.com.norrilia.dvtta.data.tables

// <editor-fold desc="AllPlayers">
data class AllPlayers(
    val id: Long,
    val UserID: Long,
    val Surname: String,
    val FirstName: String,
    val Address1: String?,
    val Address2: String?,
    val Suburb: String?,
    val Postcode: String?,
    val Email: String?,
    val Mobile: String?,
    val bRetired: Int,
    val bJunior: Int,
    val bLifeMember: Int,
    val bGradeSecretary: Int,
    val bCommittee: Int,
    val sBPay: String?,
    val TTVMemberNo: String?,
    val Alias: String?,
    val updated: Boolean = false
) {
    /**
     * Both names are worked out on each read and sit outside the constructor, so equals, hashCode
     * and copy ignore them.
     */
    val fullName: String
        get() = getFullName(this)
    val displayName: String
        get() = getDisplayName(this)
}
// </editor-fold>
