package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity

/**
 * Only uniqueId is the key, so playerID and fixtureDetailID may repeat across rows.
 */
@Entity(tableName = "fixture_away_players",
    primaryKeys = ["uniqueId"])
data class FixtureAwayPlayer(
    val uniqueId: String,
    val sectionID: Long,
    val fixtureDetailID: Long,
    val fixtureDate: String,
    val playerID: Long,
    val teamName: String,
    val playerName: String,
    val handicap: String,
)
