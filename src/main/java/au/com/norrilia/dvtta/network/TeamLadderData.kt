package au.com.norrilia.dvtta.network

/**
 * Every field is non-null, and all the tallies are Int.
 */
data class TeamLadderData(
    val TeamName: String,
    val TeamID: Long,
    val SectionID: Long,
    val Wins: Int,
    val Losses: Int,
    val Games: Int,
    val Points: Int,
    val Rubbers: Int
)
