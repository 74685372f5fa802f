/*
 * Declares the Room read and write queries for fixture_home_player, the home-side counterpart of
 * fixture_away_player, with every read a Flow that re-emits when the table changes and each filter
 * matching a single column by equality.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.FixtureHomePlayer
import kotlinx.coroutines.flow.Flow

@Dao
interface FixtureHomePlayerDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureHomePlayer(fixtureHomePlayer: FixtureHomePlayer)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureHomePlayers(fixtureHomePlayers: List<FixtureHomePlayer>)

	/**
	 * The key is taken as a String and bound as text against local_id; no match emits null.
	 */
	@Query("SELECT * FROM fixture_home_player WHERE local_id = :id")
	fun getFixtureHomePlayerById(id: String): Flow<FixtureHomePlayer?>

	@Query("SELECT * FROM fixture_home_player")
	fun getAllFixtureHomePlayers(): Flow<List<FixtureHomePlayer>>

	/**
	 * Covers home appearances only, with each section listed once; FixtureAwayPlayerDao holds the
	 * away counterpart, so a player's full set of sections needs both.
	 */
	@Query("SELECT DISTINCT section_id FROM fixture_home_player WHERE player_id = :playerId")
	fun getDistinctSectionIdsByPlayer(playerId: Long): Flow<List<Long>>

	@Query("SELECT * FROM fixture_home_player WHERE fixture_detail_id = :fixtureDetailId")
	fun getFixtureHomePlayersByFixtureDetail(fixtureDetailId: Long): Flow<List<FixtureHomePlayer>>

	/**
	 * fixture_date is matched by exact equality, so the argument must use the stored format.
	 */
	@Query("SELECT * FROM fixture_home_player WHERE fixture_date = :fixtureDate")
	fun getFixtureHomePlayersByDate(fixtureDate: String): Flow<List<FixtureHomePlayer>>

	@Query("SELECT * FROM fixture_home_player WHERE section_id = :sectionId")
	fun getFixtureHomePlayersBySection(sectionId: Long): Flow<List<FixtureHomePlayer>>

	@Query("SELECT * FROM fixture_home_player WHERE player_id = :playerId")
	fun getFixtureHomePlayersByPlayer(playerId: Long): Flow<List<FixtureHomePlayer>>

	/**
	 * Matches home_team against the given text exactly.
	 */
	@Query("SELECT * FROM fixture_home_player WHERE home_team = :teamName")
	fun getFixtureHomePlayersByTeam(teamName: String): Flow<List<FixtureHomePlayer>>

	@Query("DELETE FROM fixture_home_player")
	suspend fun deleteAllFixtureHomePlayers()

	/**
	 * Returns 0 when the table is empty.
	 */
	@Query("SELECT COUNT(*) FROM fixture_home_player")
	suspend fun getFixtureHomePlayerCount(): Int
}
