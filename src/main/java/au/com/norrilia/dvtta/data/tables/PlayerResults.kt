package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "playerresults",
    indices = [
        androidx.room.Index(value = ["PlayerID"]),
        androidx.room.Index(value = ["TeamResultID"])
    ]
)
/**
 * Indexed on PlayerID and TeamResultID so lookups by player or by team result need no full scan.
 */
data class PlayerResults(
@PrimaryKey
val id: Long = 0,
    val TeamResultID: Long,
    val PlayerID: Long,
    val Result: String = "DNP", // defaults to DNP until a result is set
    val PositionName: String? = null, // position label
    val IsFillin: Boolean = false,
    val isFillInRequired: Boolean = false,
    val updated: Boolean = false
)
