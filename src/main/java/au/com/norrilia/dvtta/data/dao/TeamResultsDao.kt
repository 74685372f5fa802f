/*
 * Declares the Room queries for team_results, linking each row to a fixture detail and a team;
 * filtered reads are Flows that re-emit on table changes, the id and team-plus-fixture lookups are
 * read once, and rows can be removed by entity, by id, per fixture detail or all together.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.TeamResults
import kotlinx.coroutines.flow.Flow

@Dao
interface TeamResultsDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTeamResult(teamResult: TeamResults)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTeamResults(teamResults: List<TeamResults>)

	/**
	 * Reads once and returns null when no row has this id.
	 */
	@Query("SELECT * FROM team_results WHERE local_id = :id")
	suspend fun getTeamResultById(id: Long): TeamResults?

	@Query("SELECT * FROM team_results")
	fun getAllTeamResults(): Flow<List<TeamResults>>

	@Query("SELECT * FROM team_results WHERE fixture_detail_id = :fixtureDetailId")
	fun getTeamResultsByFixtureDetailId(fixtureDetailId: Long): Flow<List<TeamResults>>

	@Query("SELECT * FROM team_results WHERE team_id = :teamId")
	fun getTeamResultsByTeamId(teamId: Long): Flow<List<TeamResults>>

	/**
	 * Room binds the Boolean as 1 or 0, so only rows storing exactly those values match.
	 */
	@Query("SELECT * FROM team_results WHERE is_home_team = :isHomeTeam")
	fun getTeamResultsByHomeTeamStatus(isHomeTeam: Boolean): Flow<List<TeamResults>>

	/**
	 * Same 1 or 0 binding as above; a NULL round_complete matches neither true nor false.
	 */
	@Query("SELECT * FROM team_results WHERE round_complete = :isComplete")
	fun getTeamResultsByRoundComplete(isComplete: Boolean): Flow<List<TeamResults>>

	/**
	 * As a Flow, a row leaves this list once updateTeamResult stores it with updated no longer 1.
	 */
	@Query("SELECT * FROM team_results WHERE updated = 1")
	fun getUpdatedTeamResults(): Flow<List<TeamResults>>

	@Update
	suspend fun updateTeamResult(teamResult: TeamResults)

	@Delete
	suspend fun deleteTeamResult(teamResult: TeamResults)

	@Query("DELETE FROM team_results")
	suspend fun deleteAllTeamResults()

	@Query("SELECT COUNT(*) FROM team_results")
	suspend fun getTeamResultsCount(): Int

	@Query("DELETE FROM team_results WHERE local_id = :id")
	suspend fun deleteTeamResultById(id: Long)

	/**
	 * Removes the results of both teams of a fixture detail in one statement.
	 */
	@Query("DELETE FROM team_results WHERE fixture_detail_id = :fixtureDetailId")
	suspend fun deleteTeamResultsByFixtureDetailId(fixtureDetailId: Long)

	/**
	 * Returns null when nothing matches; with several matches LIMIT 1 keeps one row, and without
	 * an ORDER BY which one is not fixed.
	 */
	@Query("SELECT * FROM team_results WHERE team_id = :teamId AND fixture_detail_id = :fixtureDetailId LIMIT 1")
	suspend fun getTeamResultByTeamAndFixtureDetail(teamId: Long, fixtureDetailId: Long): TeamResults?
}
