/*
 * Declares the Room queries for the competition table: REPLACE inserts, Flow readers that re-emit
 * on every table change, a full wipe, and a row count read once per call.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import au.com.norrilia.dvtta.data.tables.Competition
import kotlinx.coroutines.flow.Flow

@Dao
interface CompetitionDao {
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertCompetition(competition: Competition)

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertCompetitions(competitions: List<Competition>)

    @androidx.room.Query("SELECT * FROM competition")
    fun getAllCompetitions(): kotlinx.coroutines.flow.Flow<List<Competition>>

    @androidx.room.Query("SELECT * FROM competition WHERE local_id = :id")
    fun getCompetitionById(id: Long): kotlinx.coroutines.flow.Flow<Competition?>

    @androidx.room.Query("DELETE FROM competition")
    suspend fun deleteAllCompetitions()

    /**
     * Returns 0 when the table is empty, for example right after deleteAllCompetitions.
     */
    @androidx.room.Query("SELECT COUNT(*) FROM competition")
    suspend fun getCompetitionCount(): Int

    /**
     * DISTINCT collapses competitions that share a name, so two rows with the same
     * competition_name yield a single entry.
     */
    @androidx.room.Query("SELECT DISTINCT competition_name FROM competition")
    fun getDistinctCompetitionNames(): Flow<List<String>>
}
