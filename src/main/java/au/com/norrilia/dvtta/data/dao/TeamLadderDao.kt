/*
 * Declares the Room queries for team_ladder: REPLACE inserts, Flow reads for one section or all
 * sections, a full wipe and a one-shot count.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.TeamLadder
import kotlinx.coroutines.flow.Flow

@Dao
interface TeamLadderDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTeamLadder(teamLadder: TeamLadder)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTeamLadders(teamLadders: List<TeamLadder>)

	/**
	 * Rows come in no set order; the Flow re-emits on any change to team_ladder.
	 */
	@Query("SELECT * FROM team_ladder WHERE section_id = :section_id")
	fun getTeamLadderBySectionId(section_id: Long): Flow<List<TeamLadder>>

	@Query("SELECT * FROM team_ladder")
	fun getAllTeamLadder(): Flow<List<TeamLadder>>

	@Query("DELETE FROM team_ladder")
	suspend fun deleteAllTeamLadders()

	@Query("SELECT COUNT(*) FROM team_ladder")
	suspend fun getTeamLadderCount(): Int
}
