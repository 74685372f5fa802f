/*
 * Declares the Room read and write queries for fixture_away_player, the away-side counterpart of
 * fixture_home_player, with every read a Flow that re-emits when the table changes and each filter
 * matching a single column by equality.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.norrilia.dvtta.data.tables.FixtureAwayPlayer
import kotlinx.coroutines.flow.Flow

@Dao
interface FixtureAwayPlayerDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureAwayPlayer(fixtureAwayPlayer: FixtureAwayPlayer)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFixtureAwayPlayers(fixtureAwayPlayers: List<FixtureAwayPlayer>)

	/**
	 * The key is taken as a String and bound as text against local_id; no match emits null.
	 */
	@Query("SELECT * FROM fixture_away_player WHERE local_id = :id")
	fun getFixtureAwayPlayerById(id: String): Flow<FixtureAwayPlayer?>

	@Query("SELECT * FROM fixture_away_player")
	fun getAllFixtureAwayPlayers(): Flow<List<FixtureAwayPlayer>>

	/**
	 * Covers away appearances only, with each section listed once; the matching query in
	 * FixtureHomePlayerDao covers home appearances, so a player's full set of sections needs both.
	 */
	@Query("SELECT DISTINCT section_id FROM fixture_away_player WHERE player_id = :playerId")
	fun getDistinctSectionIdsByPlayer(playerId: Long): Flow<List<Long>>

	@Query("SELECT * FROM fixture_away_player WHERE fixture_detail_id = :fixtureDetailId")
	fun getFixtureAwayPlayersByFixtureDetail(fixtureDetailId: Long): Flow<List<FixtureAwayPlayer>>

	/**
	 * fixture_date is compared by exact equality, so the argument must be written in the same
	 * format as the stored value.
	 */
	@Query("SELECT * FROM fixture_away_player WHERE fixture_date = :fixtureDate")
	fun getFixtureAwayPlayersByDate(fixtureDate: String): Flow<List<FixtureAwayPlayer>>

	@Query("SELECT * FROM fixture_away_player WHERE section_id = :sectionId")
	fun getFixtureAwayPlayersBySection(sectionId: Long): Flow<List<FixtureAwayPlayer>>

	@Query("SELECT * FROM fixture_away_player WHERE player_id = :playerId")
	fun getFixtureAwayPlayersByPlayer(playerId: Long): Flow<List<FixtureAwayPlayer>>

	/**
	 * Matches away_team against the given text exactly.
	 */
	@Query("SELECT * FROM fixture_away_player WHERE away_team = :teamName")
	fun getFixtureAwayPlayersByTeam(teamName: String): Flow<List<FixtureAwayPlayer>>

	@Query("DELETE FROM fixture_away_player")
	suspend fun deleteAllFixtureAwayPlayers()

	/**
	 * Returns 0 when the table is empty.
	 */
	@Query("SELECT COUNT(*) FROM fixture_away_player")
	suspend fun getFixtureAwayPlayerCount(): Int
}
