/*
 * Declares the Room queries for player_ladder: REPLACE inserts, Flow reads for one section or all
 * sections, a full wipe and a one-shot count.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.PlayerLadder
import kotlinx.coroutines.flow.Flow

@Dao
interface PlayerLadderDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertPlayerLadder(playerLadder: PlayerLadder)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertPlayerLadders(playerLadders: List<PlayerLadder>)

	/**
	 * Rows come in no set order; the Flow re-emits whenever any ladder row changes, including rows
	 * of other sections.
	 */
	@Query("SELECT * FROM player_ladder WHERE section_id = :section_id")
	fun getPlayerLadderBySectionId(section_id: Long): Flow<List<PlayerLadder>>

	@Query("SELECT * FROM player_ladder")
	fun getAllPlayerLadder(): Flow<List<PlayerLadder>>

	@Query("DELETE FROM player_ladder")
	suspend fun deleteAllPlayerLadders()

	@Query("SELECT COUNT(*) FROM player_ladder")
	suspend fun getPlayerLadderCount(): Int
}
