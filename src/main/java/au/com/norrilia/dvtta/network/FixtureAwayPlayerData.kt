package au.com.norrilia.dvtta.network

/**
 * Handicap and fixtureDate are kept as raw strings and are not parsed here.
 */
data class FixtureAwayPlayerData(
    val uniqueId: String,
    val SectionID: Long,
    val FixtureDetailID: Long,
    val fixtureDate: String,
    val PlayerID: Long,
    val TeamName: String,
    val PlayerName: String,
    val Handicap: String
)
