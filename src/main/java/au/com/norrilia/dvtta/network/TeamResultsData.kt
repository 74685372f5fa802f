package au.com.norrilia.dvtta.network

/**
 * IsHomeTeam is held as an Int rather than a Boolean, and PositionsAllowed may be null.
 */
data class TeamResultsData(
    val id: Long,
    val FixtureID: Long,
    val TeamID: Long,
    val Rubbers: Int,
    val IsHomeTeam: Int,
    val PositionsAllowed: String?
)
