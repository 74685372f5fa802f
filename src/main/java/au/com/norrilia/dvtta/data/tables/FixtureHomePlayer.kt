/*
 * Carries one home-team player's handicap for a fixture detail, keyed by a string id.
 */
package au.com.norrilia.dvtta.data.tables

data class FixtureHomePlayer(
    val uniqueId: String,
    val sectionID: Long,
    val fixtureDetailID: Long,
    val fixtureDate: String,
    val playerID: Long,
    val teamName: String,
    val playerName: String,
    val handicap: String
)
