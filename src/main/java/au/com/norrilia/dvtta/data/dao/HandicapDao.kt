/*
 * Declares the Room queries for the handicap table, where rows are looked up per player and
 * section, changed through updateHandicap, and read as Flows that re-emit on any table change,
 * except for the one-shot player and section lookup.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.Handicap

@Dao
interface HandicapDao {
	/**
	 * A clash on the primary key replaces the stored row whole, not column by column.
	 */
	@androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
	suspend fun insertHandicap(handicap: Handicap)

	@androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
	suspend fun insertHandicaps(handicaps: List<Handicap>)

	@androidx.room.Query("SELECT * FROM handicap WHERE local_id = :id")
	fun getHandicapById(id: Long): kotlinx.coroutines.flow.Flow<Handicap?>

	/**
	 * Reads once; returns null when the player has no handicap row in that section, and the first
	 * returned row when several match.
	 */
	@androidx.room.Query("SELECT * FROM handicap WHERE player_id = :playerId AND section_id = :sectionId")
	suspend fun getHandicapByPlayerAndSection(
		playerId: Long,
		sectionId: Long
	): Handicap?

	@androidx.room.Query("SELECT * FROM handicap WHERE section_id = :sectionId")
	fun getHandicapsBySection(sectionId: Long): kotlinx.coroutines.flow.Flow<List<Handicap>>
	@androidx.room.Query("SELECT * FROM handicap")
	fun getAllHandicaps(): kotlinx.coroutines.flow.Flow<List<Handicap>>

	/**
	 * Because this is a Flow, a row leaves the emitted list once updateHandicap stores it with
	 * updated no longer 1.
	 */
	@androidx.room.Query("SELECT * FROM handicap WHERE updated = 1")
	fun getUpdatedHandicaps(): kotlinx.coroutines.flow.Flow<List<Handicap>>

	@Update
	suspend fun updateHandicap(handicap: Handicap)

	@androidx.room.Query("DELETE FROM handicap")
	suspend fun deleteAllHandicaps()

	@androidx.room.Query("SELECT COUNT(*) FROM handicap")
	suspend fun getHandicapCount(): Int
}
