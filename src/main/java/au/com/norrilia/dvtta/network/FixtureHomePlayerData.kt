package au.com.norrilia.dvtta.network

/**
 * Every field is non-null; Handicap and fixtureDate stay unparsed Strings.
 */
data class FixtureHomePlayerData (
    val uniqueId: String,
    val SectionID: Long,
    val FixtureDetailID: Long,
    val fixtureDate: String,
    val PlayerID: Long,
    val TeamName: String,
    val PlayerName: String,
    val Handicap: String
)
