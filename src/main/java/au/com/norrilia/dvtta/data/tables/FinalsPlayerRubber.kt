/*
 * Room entity for the finals_player_rubber table, one row per record, tied to a fixture detail by
 * fixtureDetailID with home and away counts.
 */
package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied by the caller, since autoGenerate is not set, and either player result ID may
 * be null.
 */
@Entity(tableName = "finals_player_rubber")
data class FinalsPlayerRubber(@PrimaryKey val id: Long,
                              val pos: Int,
                              val desc: String?,
                              val fixtureDetailID: Long,
                              val homePlayerResultID: Long?,
                              val awayPlayerResultID: Long?,
                              val homeRubber: Int,
                              val awayRubber: Int,
                              val homeGames: Int,
                              val awayGames: Int)
