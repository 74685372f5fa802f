/*
 * Declares the Room queries for finals_doubles, keyed by local_id and grouped by
 * finals_fixture_detail_id; each grouped read exists as a Flow that re-emits on table changes and
 * as a suspend call that reads once, and rows can be removed singly, per fixture detail or all
 * together.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.FinalsDoubles
import kotlinx.coroutines.flow.Flow

@Dao
interface FinalsDoublesDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFinalsDoubles(finalsDoubles: FinalsDoubles)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFinalsDoublesList(finalsDoublesList: List<FinalsDoubles>)

	/**
	 * Reads once and returns null when no row has this id.
	 */
	@Query("SELECT * FROM finals_doubles WHERE local_id = :id")
	suspend fun getFinalsDoublesById(id: Long): FinalsDoubles?

	@Query("SELECT * FROM finals_doubles WHERE finals_fixture_detail_id = :fixtureDetailId")
	fun getFinalsDoublesByFixtureDetailId(fixtureDetailId: Long): Flow<List<FinalsDoubles>>

	/**
	 * Same filter as the Flow variant above, read once; it yields an empty list rather than null
	 * when nothing matches.
	 */
	@Query("SELECT * FROM finals_doubles WHERE finals_fixture_detail_id = :fixtureDetailId")
	suspend fun getFinalsDoublesByFixtureDetailIdSuspend(fixtureDetailId: Long): List<FinalsDoubles>

	@Query("SELECT * FROM finals_doubles")
	fun getAllFinalsDoubles(): Flow<List<FinalsDoubles>>

	/**
	 * Matches the stored row by primary key; when no stored row has that key nothing is written.
	 */
	@Update
	suspend fun updateFinalsDoubles(finalsDoubles: FinalsDoubles)

	@Delete
	suspend fun deleteFinalsDoubles(finalsDoubles: FinalsDoubles)

	@Query("DELETE FROM finals_doubles")
	suspend fun deleteAllFinalsDoubles()

	@Query("SELECT COUNT(*) FROM finals_doubles")
	suspend fun getFinalsDoublesCount(): Int

	@Query("DELETE FROM finals_doubles WHERE local_id = :id")
	suspend fun deleteFinalsDoublesById(id: Long)

	/**
	 * Removes every doubles row of one fixture detail in one statement and leaves rows of other
	 * fixture details untouched.
	 */
	@Query("DELETE FROM finals_doubles WHERE finals_fixture_detail_id = :fixtureDetailId")
	suspend fun deleteFinalsDoublesByFixtureDetailId(fixtureDetailId: Long)
}
