package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One row per team and match: the unique index makes a second insert for the pair replace the first.
 */
@Entity(
    tableName = "team_results",
    indices = [Index(value = ["FixtureDetailID", "TeamID"], unique = true)]
)
/**
 * Leaving id at 0 lets Room assign a new key on insert. isHomeTeam stays null until set, which is
 * distinct from false.
 */
data class TeamResults(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @SerializedName("FixtureDetailID") val fixtureDetailID: Long,
    @SerializedName("TeamID") val teamID: Long,
    @SerializedName("Rubbers") val rubbers: Int = 0,
    @SerializedName("IsRoundComplete") @get:JvmName("getIsRoundComplete") val isRoundComplete: Boolean = false,
    @SerializedName("IsHomeTeam") @get:JvmName("getIsHomeTeam") val isHomeTeam: Boolean? = null,
    @SerializedName("PositionsAllowed") val positionsAllowed: String? = null,
    val updated: Boolean = false
)
