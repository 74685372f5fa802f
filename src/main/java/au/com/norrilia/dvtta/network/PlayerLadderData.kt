package au.com.norrilia.dvtta.network

/**
 * Model class for player ladder data received from the API.
 */
data class PlayerLadderData(
    val FullName: String,
    val TeamName: String?,
    val PlayerID: Long,
    val SectionID: Long,
    val Wins: Int,
    val Losses: Int,
    val Games: Int,
    val Perc: Float,
    val isUnpaid: Boolean
)
