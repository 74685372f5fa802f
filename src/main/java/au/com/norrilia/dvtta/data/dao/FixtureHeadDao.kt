/*
 * Declares the Room queries for fixture_head, from plain per-section and per-date reads to joins
 * through section and competition that resolve a competition name and grade to fixture dates.
 * Dates are stored as text, so every ORDER BY, MAX and comparison on fixture_date is textual and
 * follows calendar order only when the stored format sorts that way. The next-match queries join
 * the home or away player table, and a caller needs both to cover either side.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.FixtureHead
import kotlinx.coroutines.flow.Flow

@Dao
interface FixtureHeadDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureHead(fixtureHead: FixtureHead)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureHeads(fixtureHeads: List<FixtureHead>)

	@Query("SELECT * FROM fixture_head WHERE local_id = :id")
	fun getFixtureHeadById(id: Long): Flow<FixtureHead?>

	@Query("SELECT * FROM fixture_head")
	fun getAllFixtureHeads(): Flow<List<FixtureHead>>

	@Query("SELECT * FROM fixture_head WHERE section_id = :sectionId")
	fun getFixtureHeadsBySection(sectionId: Long): Flow<List<FixtureHead>>

	@Query("DELETE FROM fixture_head")
	suspend fun deleteAllFixtureHeads()

	/**
	 * Each date appears once, in ascending text order, for the one section.
	 */
	@Query("SELECT DISTINCT fixture_date FROM fixture_head WHERE section_id = :section_id ORDER BY fixture_date ASC ")
	fun getDistinctDatesForSection(section_id: Long): Flow<List<String>>

	@Query("SELECT COUNT(*) FROM fixture_head")
	suspend fun getFixtureHeadCount(): Int

	/**
	 * Filters only on section_id and fixture_date, the same two conditions as the query below.
	 */
	@Query("SELECT * FROM fixture_head WHERE section_id = :selected_section_id AND fixture_date = :date")
	fun getFixtureHeadsByCompAndGradeAndDate(selected_section_id: Long, date: String): Flow<List<FixtureHead>>

	@Query("SELECT * FROM fixture_head WHERE section_id = :selected_section_id AND fixture_date = :date")
	fun getFixtureHeadsBySectionIdAndDate(selected_section_id: Long, date: String): Flow<List<FixtureHead>>
	// sections.competition links to competition.local_id
	@Query("""
        SELECT DISTINCT fh.fixture_date FROM fixture_head fh
        INNER JOIN section s ON fh.section_id = s.local_id
        INNER JOIN competition c ON s.competition = c.local_id
        WHERE c.competition_name = :compName
        AND s.grade = :gradeName
        ORDER BY fh.fixture_date DESC 
    """)
	/**
	 * Walks fixture_head to section to competition, so heads whose section or competition row is
	 * missing are dropped; each date appears once, newest first by text order.
	 */
	fun getDistinctDatesForCompAndGrade_OLD(compName: String, gradeName: String): Flow<List<String>>

	// Query to find the latest completed fixture date not after currentDate
	@Query("""
        SELECT MAX(fh.fixture_date) FROM fixture_head fh
        INNER JOIN section s ON fh.section_id = s.local_id
        INNER JOIN competition c ON s.competition = c.local_id
        WHERE c.competition_name = :compName
        AND s.grade = :gradeName
        AND fh.fixture_date <= :currentDate
        AND fh.is_complete = 1  
    """)
	/**
	 * MAX over no matching rows yields one NULL row, so the Flow emits null. The bound is
	 * inclusive: with heads dated D1 < D2 < D3 where only D1 and D3 are complete and currentDate
	 * lies between D2 and D3, the result is D1.
	 */
	fun getLastCompletedDate(compName: String, gradeName: String, currentDate: String): Flow<String?>

	@Query("""
        SELECT fh.* FROM fixture_head fh
        INNER JOIN fixture_home_player fhp ON fh.local_id = fhp.fixture_head_id
        WHERE fhp.player_id = :playerId
        AND fh.fixture_date > :currentDate
        ORDER BY fh.fixture_date ASC
        LIMIT 1
    """)
	/**
	 * Strictly after currentDate, so a match on currentDate itself is skipped; the ascending sort
	 * with LIMIT 1 gives the earliest later head, and null when there is none.
	 */
	fun getNextMatchForPlayerHome(playerId: Long, currentDate: String): Flow<FixtureHead?>

	@Query("""
        SELECT fh.* FROM fixture_head fh
        INNER JOIN fixture_away_player fap ON fh.local_id = fap.fixture_head_id
        WHERE fap.player_id = :playerId
        AND fh.fixture_date > :currentDate
        ORDER BY fh.fixture_date ASC
        LIMIT 1
    """)
	/**
	 * Away counterpart of the query above; the player's overall next match is the earlier of the
	 * two results.
	 */
	fun getNextMatchForPlayerAway(playerId: Long, currentDate: String): Flow<FixtureHead?>
}
