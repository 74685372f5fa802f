/*
 * Declares the Room queries for finals_player_rubber, keyed by final_player_rubber_id and grouped
 * by finals_fixture_detail_id; grouped reads come both as a re-emitting Flow and as a one-shot
 * suspend call, and rows can be removed singly, per fixture detail or all together.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.FinalsPlayerRubber
import kotlinx.coroutines.flow.Flow

@Dao
interface FinalsPlayerRubberDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFinalsPlayerRubber(finalsPlayerRubber: FinalsPlayerRubber)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFinalsPlayerRubbers(finalsPlayerRubbers: List<FinalsPlayerRubber>)

	/**
	 * Reads once and returns null when no rubber has this id.
	 */
	@Query("SELECT * FROM finals_player_rubber WHERE final_player_rubber_id = :id")
	suspend fun getFinalsPlayerRubberById(id: Long): FinalsPlayerRubber?

	@Query("SELECT * FROM finals_player_rubber WHERE finals_fixture_detail_id = :fixtureDetailId")
	fun getFinalsPlayerRubbersByFixtureDetailId(fixtureDetailId: Long): Flow<List<FinalsPlayerRubber>>

	/**
	 * One-shot form of the fixture-detail filter above; an empty list, not null, means the fixture
	 * detail has no rubbers.
	 */
	@Query("SELECT * FROM finals_player_rubber WHERE finals_fixture_detail_id = :fixtureDetailId")
	suspend fun getFinalsPlayerRubbersByFixtureDetailIdSuspend(fixtureDetailId: Long): List<FinalsPlayerRubber>

	@Query("SELECT * FROM finals_player_rubber")
	fun getAllFinalsPlayerRubbers(): Flow<List<FinalsPlayerRubber>>

	/**
	 * Writes by primary key; a rubber whose key is not stored is not inserted by this call.
	 */
	@Update
	suspend fun updateFinalsPlayerRubber(finalsPlayerRubber: FinalsPlayerRubber)

	@Delete
	suspend fun deleteFinalsPlayerRubber(finalsPlayerRubber: FinalsPlayerRubber)

	@Query("DELETE FROM finals_player_rubber")
	suspend fun deleteAllFinalsPlayerRubbers()

	@Query("SELECT COUNT(*) FROM finals_player_rubber")
	suspend fun getFinalsPlayerRubberCount(): Int

	@Query("DELETE FROM finals_player_rubber WHERE final_player_rubber_id = :id")
	suspend fun deleteFinalsPlayerRubberById(id: Long)

	/**
	 * Removes all rubbers of one fixture detail in one statement; rows in finals_player_game are
	 * not touched by this query.
	 */
	@Query("DELETE FROM finals_player_rubber WHERE finals_fixture_detail_id = :fixtureDetailId")
	suspend fun deleteFinalsPlayerRubbersByFixtureDetailId(fixtureDetailId: Long)
}
