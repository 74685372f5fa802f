/*
 * Defines the Room table playerresults, where each row links a player ID to a team result ID with
 * a result string, and Gson maps its fields to capitalised JSON keys.
 */
package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Indexes the player and team-result ID columns for lookups by either one.
 */
@Entity(
    tableName = "playerresults",
    indices = [
        androidx.room.Index(value = ["PlayerID"]),
        androidx.room.Index(value = ["TeamResultID"])
    ]
)
data class PlayerResults(
@PrimaryKey
val id: Long = 0,
    @SerializedName("TeamResultID") val teamResultID: Long,
    @SerializedName("PlayerID") val playerID: Long,
    @SerializedName("Result") val result: String = "DNP", // defaults to DNP until a result is set
    @SerializedName("PositionName") val positionName: String? = null, // position label
    @SerializedName("IsFillin") @get:JvmName("getIsFillin") val isFillin: Boolean = false,
    val isFillInRequired: Boolean = false,
    val updated: Boolean = false
)
