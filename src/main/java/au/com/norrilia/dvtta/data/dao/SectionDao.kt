/*
 * Declares the Room queries for the section table, which links to competition through its
 * competition column; callers can read sections by id, by competition id or name, or by a list of
 * ids, and can read distinct grade names, all as Flows, while the competition-id lookup and the
 * count are read once.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.Section
import kotlinx.coroutines.flow.Flow

@Dao
interface SectionDao {
	// ------------------------------------------------------- Insert
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertSection(section: Section)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertSections(sections: List<Section>)
	// ------------------------------------------------------ Fetch
	@Query("SELECT * FROM section WHERE local_id = :id")
	fun getSectionById(id: Long): Flow<Section?>

    @Query("SELECT * FROM section")
    fun getAllSections(): Flow<List<Section>>

	/**
	 * Filters by the competition's local_id, with no join needed.
	 */
	@Query("SELECT * FROM section WHERE competition = :competitionId")
	fun getSectionsByCompetition(competitionId: Long): Flow<List<Section>>

	/**
	 * Keeps each grade name once, so grades of different competitions that share the given name
	 * are merged into one list.
	 */
	@Query("SELECT DISTINCT s.grade FROM section s INNER JOIN competition c ON s.competition = c.local_id WHERE c.competition_name = :competitionName")
	fun getDistinctGradeNamesByCompetition(competitionName: String): Flow<List<String>>
	/**
	 * Inner join, so sections whose competition row is missing are left out.
	 */
	@Query("SELECT s.* FROM section s INNER JOIN competition c ON s.competition = c.local_id WHERE c.competition_name = :competitionName")
	fun getSectionsByCompetitionName(competitionName: String): Flow<List<Section>>

	/**
	 * Each id becomes its own bind parameter; a repeated id still returns its section once.
	 */
	@Query("SELECT * FROM section WHERE local_id IN (:sectionIds)")
	fun getSectionsByIds(sectionIds: List<Long>): Flow<List<Section>>
// ------------------------------------------------------ Delete
    @Query("DELETE FROM section")
    suspend fun deleteAllSections()

    @Query("SELECT COUNT(*) FROM section")
    suspend fun getSectionCount(): Int

	/**
	 * Returns null when no section has this id.
	 */
	@Query("SELECT competition FROM section WHERE local_id = :sectionId LIMIT 1")
	suspend fun getCompetitionIdBySectionId(sectionId: Long): Long?
}
