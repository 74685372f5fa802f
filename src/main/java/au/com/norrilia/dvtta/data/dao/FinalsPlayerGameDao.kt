/*
 * Declares the Room queries for finals_player_game, keyed by final_player_game_id and grouped by
 * final_player_rubber_id; grouped reads come both as a re-emitting Flow and as a one-shot suspend
 * call, and rows can be removed singly, per rubber or all at once.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.FinalsPlayerGame
import kotlinx.coroutines.flow.Flow

@Dao
interface FinalsPlayerGameDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFinalsPlayerGame(finalsPlayerGame: FinalsPlayerGame)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFinalsPlayerGames(finalsPlayerGames: List<FinalsPlayerGame>)

	/**
	 * Reads once and returns null when no game has this id.
	 */
	@Query("SELECT * FROM finals_player_game WHERE final_player_game_id = :id")
	suspend fun getFinalsPlayerGameById(id: Long): FinalsPlayerGame?

	@Query("SELECT * FROM finals_player_game WHERE final_player_rubber_id = :resultPlayerRubberId")
	fun getFinalsPlayerGamesByRubberId(resultPlayerRubberId: Long): Flow<List<FinalsPlayerGame>>

	/**
	 * The resultPlayerRubberId argument is bound to the final_player_rubber_id column; this
	 * one-shot form returns an empty list when the rubber has no games.
	 */
	@Query("SELECT * FROM finals_player_game WHERE final_player_rubber_id = :resultPlayerRubberId")
	suspend fun getFinalsPlayerGamesByRubberIdSuspend(resultPlayerRubberId: Long): List<FinalsPlayerGame>

	@Query("SELECT * FROM finals_player_game")
	fun getAllFinalsPlayerGames(): Flow<List<FinalsPlayerGame>>

	/**
	 * Writes by primary key; a game whose key is not stored is not inserted by this call.
	 */
	@Update
	suspend fun updateFinalsPlayerGame(finalsPlayerGame: FinalsPlayerGame)

	@Delete
	suspend fun deleteFinalsPlayerGame(finalsPlayerGame: FinalsPlayerGame)

	@Query("DELETE FROM finals_player_game")
	suspend fun deleteAllFinalsPlayerGames()

	@Query("SELECT COUNT(*) FROM finals_player_game")
	suspend fun getFinalsPlayerGameCount(): Int

	@Query("DELETE FROM finals_player_game WHERE final_player_game_id = :id")
	suspend fun deleteFinalsPlayerGameById(id: Long)

	/**
	 * Clears all games tied to one rubber id in a single statement; games of other rubbers stay.
	 */
	@Query("DELETE FROM finals_player_game WHERE final_player_rubber_id = :resultPlayerRubberId")
	suspend fun deleteFinalsPlayerGamesByRubberId(resultPlayerRubberId: Long)
}
