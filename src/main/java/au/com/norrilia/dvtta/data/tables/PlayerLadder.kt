package au.com.norrilia.dvtta.data.tables

data class PlayerLadder(
    val id: Long,
    val PlayerID: Long,
    val FullName: String,
    val TeamName: String?,
    val SectionID: Long,
    val Wins: Int,
    val Losses: Int,
    val Games: Int,
    val Perc: Float,
    val isUnpaid: Boolean
){
    /**
     * This is not a constructor property, so equals, hashCode and copy ignore it.
     */
    val displayName: String
        get() = getDisplayName()
}
