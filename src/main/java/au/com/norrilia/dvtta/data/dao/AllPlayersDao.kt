/*
 * Declares the Room queries for the all_players table, where inserts replace any row with the same
 * primary key, the Flow readers re-run and re-emit each time the table changes, and the count runs
 * once per call.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.AllPlayers

@Dao
interface AllPlayersDao {
    /**
     * A clash on the primary key replaces the stored row whole rather than merging columns, so
     * every column takes the passed value.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertPlayer(player: AllPlayers)

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertPlayers(players: List<AllPlayers>)

    @androidx.room.Query("SELECT * FROM all_players WHERE local_id = :id")
    fun getPlayerById(id: Long): kotlinx.coroutines.flow.Flow<AllPlayers?>

    @androidx.room.Query("SELECT * FROM all_players")
    fun getAllPlayers(): kotlinx.coroutines.flow.Flow<List<AllPlayers>>

    /**
     * Because this is a Flow, a row leaves the emitted list as soon as updatePlayer stores it with
     * updated no longer 1.
     */
    @androidx.room.Query("SELECT * FROM all_players WHERE updated = 1")
    fun getUpdatedPlayers(): kotlinx.coroutines.flow.Flow<List<AllPlayers>>

    @Update
    suspend fun updatePlayer(player: AllPlayers)

    @androidx.room.Query("DELETE FROM all_players")
    suspend fun deleteAllPlayers()

    @androidx.room.Query("SELECT COUNT(*) FROM all_players")
    suspend fun getAllPlayersCount(): Int

    /**
     * If several rows share user_id, only the first returned row is emitted; no match emits null.
     */
    @androidx.room.Query("SELECT * FROM all_players WHERE user_id = :user_id")
    fun getPlayerByUserId(user_id: Long): kotlinx.coroutines.flow.Flow<AllPlayers?>
}
