package au.com.norrilia.dvtta.data.tables

/**
 * Handicap stays as text here, and data-class equality compares every field, uniqueId included.
 */
data class FixtureHomePlayer(
    val uniqueId: String,
    val SectionID: Long,
    val FixtureDetailID: Long,
    val fixtureDate: String,
    val PlayerID: Long,
    val TeamName: String,
    val PlayerName: String,
    val Handicap: String
)
