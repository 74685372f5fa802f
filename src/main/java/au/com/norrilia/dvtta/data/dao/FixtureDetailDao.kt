/*
 * Declares the Room queries for fixture_detail, letting callers read fixtures by head, date,
 * section, team name or team id, or by completion state, each as a Flow that re-emits when the
 * table changes, alongside REPLACE inserts, a full wipe and a one-shot count.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.FixtureDetail
import kotlinx.coroutines.flow.Flow

@Dao
interface FixtureDetailDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureDetail(fixtureDetail: FixtureDetail)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureDetails(fixtureDetails: List<FixtureDetail>)

	@Query("SELECT * FROM fixture_detail WHERE local_id = :id")
	fun getFixtureDetailById(id: Long): Flow<FixtureDetail?>

	@Query("SELECT * FROM fixture_detail")
	fun getAllFixtureDetails(): Flow<List<FixtureDetail>>

	/**
	 * Lists every detail row that belongs to one fixture head; an unknown head id yields an empty
	 * list.
	 */
	@Query("SELECT * FROM fixture_detail WHERE fixture_head_id = :fixtureHeadId")
	fun getFixtureDetailsByFixtureHead(fixtureHeadId: Long): Flow<List<FixtureDetail>>

	/**
	 * fixture_date is matched by exact equality, so the argument must use the stored format.
	 */
	@Query("SELECT * FROM fixture_detail WHERE fixture_date = :fixtureDate")
	fun getFixtureDetailsByDate(fixtureDate: String): Flow<List<FixtureDetail>>

	@Query("SELECT * FROM fixture_detail WHERE section_id = :sectionId")
	fun getFixtureDetailsBySection(sectionId: Long): Flow<List<FixtureDetail>>

	/**
	 * Matches the team on either side; a fixture where both columns equal the name still appears
	 * once, since each row is tested once.
	 */
	@Query("SELECT * FROM fixture_detail WHERE home_team = :teamName OR away_team = :teamName")
	fun getFixtureDetailsByTeamName(teamName: String): Flow<List<FixtureDetail>>

	/**
	 * Searches team_one and team_two by id rather than by name; as above, each matching row
	 * appears once.
	 */
	@Query("SELECT * FROM fixture_detail WHERE team_one = :teamId OR team_two = :teamId")
	fun getFixtureDetailsByTeam(teamId: Long): Flow<List<FixtureDetail>>

	/**
	 * Rows with fixture_complete NULL or any value other than 0 or 1 appear in neither this list
	 * nor the incomplete one.
	 */
	@Query("SELECT * FROM fixture_detail WHERE fixture_complete = 1")
	fun getCompleteFixtureDetails(): Flow<List<FixtureDetail>>

	@Query("SELECT * FROM fixture_detail WHERE fixture_complete = 0")
	fun getIncompleteFixtureDetails(): Flow<List<FixtureDetail>>

	// Get fixtures that are byes (either AWAY = -12 or HOME = -10)
	@Query("SELECT * FROM fixture_detail WHERE away_team = -12 OR home_team = -10")
	fun getByeFixtureDetails(): Flow<List<FixtureDetail>>

	@Query("DELETE FROM fixture_detail")
	suspend fun deleteAllFixtureDetails()

	@Query("SELECT COUNT(*) FROM fixture_detail")
	suspend fun getFixtureDetailCount(): Int
}
