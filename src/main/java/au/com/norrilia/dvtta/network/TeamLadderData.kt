/*
 * Holds one team's standing in a section as Gson reads it from JSON, each property bound to the
 * capitalised key named in its SerializedName.
 */
package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare all eight properties, so two rows match only if
 * every count agrees.
 */
data class TeamLadderData(
    @SerializedName("TeamName") val teamName: String,
    @SerializedName("TeamID") val teamID: Long,
    @SerializedName("SectionID") val sectionID: Long,
    @SerializedName("Wins") val wins: Int,
    @SerializedName("Losses") val losses: Int,
    @SerializedName("Games") val games: Int,
    @SerializedName("Points") val points: Int,
    @SerializedName("Rubbers") val rubbers: Int
)
