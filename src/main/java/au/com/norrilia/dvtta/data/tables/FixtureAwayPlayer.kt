package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity

/**
 * Only uniqueId is the key, so PlayerID and FixtureDetailID may repeat across rows.
 */
@Entity(tableName = "fixture_away_players",
    primaryKeys = ["uniqueId"])
data class FixtureAwayPlayer(
    val uniqueId: String,
    val SectionID: Long,
    val FixtureDetailID: Long,
    val fixtureDate: String,
    val PlayerID: Long,
    val TeamName: String,
    val PlayerName: String,
    val Handicap: String,
)
