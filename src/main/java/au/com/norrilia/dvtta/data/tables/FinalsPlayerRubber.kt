package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "finals_player_rubber")
data class FinalsPlayerRubber(@PrimaryKey val id: Long,
                              val Pos: Int,
                              val Desc: String?,
                              val FixtureDetailID: Long,
                              val HomePlayerResultID: Long?,
                              val AwayPlayerResultID: Long?,
                              val HomeRubber: Int,
                              val AwayRubber: Int,
                              val HomeGames: Int,
                              val AwayGames: Int)
