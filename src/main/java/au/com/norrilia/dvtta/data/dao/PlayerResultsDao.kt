/*
 * Declares the Room queries for player_results, linking each row to a team result and a player;
 * reads by team result, by player or by updated flag are Flows, while the id lookup is read once,
 * and rows can be removed by entity, by id, by team and player pair or all together.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.PlayerResults
import kotlinx.coroutines.flow.Flow

@Dao
interface PlayerResultsDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertPlayerResult(playerResult: PlayerResults)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertPlayerResults(playerResults: List<PlayerResults>)

	/**
	 * Reads once and returns null when no row has this id.
	 */
	@Query("SELECT * FROM player_results WHERE local_id = :id")
	suspend fun getPlayerResultById(id: Long): PlayerResults?

	@Query("SELECT * FROM player_results")
	fun getAllPlayerResults(): Flow<List<PlayerResults>>

	@Query("SELECT * FROM player_results WHERE team_result_id = :teamResultId")
	fun getPlayerResultsByTeamResultId(teamResultId: Long): Flow<List<PlayerResults>>

	@Query("SELECT * FROM player_results WHERE players_id = :playerId")
	fun getPlayerResultsByPlayerId(playerId: Long): Flow<List<PlayerResults>>

	/**
	 * As a Flow, a row leaves this list once updatePlayerResult stores it with updated no longer
	 * 1.
	 */
	@Query("SELECT * FROM player_results WHERE updated = 1")
	fun getUpdatedPlayerResults(): Flow<List<PlayerResults>>

	@Update
	suspend fun updatePlayerResult(playerResult: PlayerResults)

	/**
	 * Deletes by primary key; other fields of the passed object are ignored.
	 */
	@Delete
	suspend fun deletePlayerResult(playerResult: PlayerResults)

	@Query("DELETE FROM player_results")
	suspend fun deleteAllPlayerResults()

	@Query("SELECT COUNT(*) FROM player_results")
	suspend fun getPlayerResultsCount(): Int

	@Query("DELETE FROM player_results WHERE local_id = :id")
	suspend fun deletePlayerResultById(id: Long)

	/**
	 * Removes every row matching both ids, so a player recorded more than once for one team result
	 * loses all of those rows.
	 */
	@Query("DELETE FROM player_results WHERE team_result_id = :teamResultId AND players_id = :playerId")
	suspend fun deletePlayerResultByTeamAndPlayer(teamResultId: Long, playerId: Long)
}
