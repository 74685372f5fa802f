/*
 * Declares Room queries over the User table: a live Flow of every row, plus suspend calls that
 * read one user, count, insert, update and delete users.
 */
package au.com.norrilia.dvtta.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import au.com.norrilia.dvtta.data.tables.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query("Select * FROM User")
    fun getAllUsers(): Flow<List<User>>

    /**
     * Without ORDER BY, which row comes back is not fixed; returns null when the table is empty.
     */
    @Query("Select * FROM User LIMIT 1")
    suspend fun getCurrentUser(): User?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    @Query("DELETE FROM User")
    suspend fun clearAllUsers()

    @Query("Select Count(*) FROM User")
    suspend fun getUserCount(): Int

    @Update
    suspend fun updateUser(user: User)

    @Query("DELETE FROM User WHERE id = :id")
    suspend fun deleteUserById(id: Long)
}
