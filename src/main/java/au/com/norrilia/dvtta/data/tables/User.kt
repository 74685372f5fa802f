/*
 * Room entity for an app user, with role names and an optional su_name and su_id.
 */
package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class User(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0,
    val email: String,
    val name: String,
    val playerCount: Int = 0,
    val su_name: String? = null,
    val su_id: Long? = null,
    val roles: List<String> = emptyList(),
    val playerType: String? = null
) {
    /**
     * It has only a getter and no backing field, so Room stores no column for it.
     */
    val displayName: String
        get() = getDisplayName()
}
