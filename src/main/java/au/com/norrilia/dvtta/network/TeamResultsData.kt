package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * isHomeTeam is held as an Int rather than a Boolean, and positionsAllowed may be null.
 */
data class TeamResultsData(
    val id: Long,
    @SerializedName("FixtureID") val fixtureID: Long,
    @SerializedName("TeamID") val teamID: Long,
    @SerializedName("Rubbers") val rubbers: Int,
    @SerializedName("IsHomeTeam") val isHomeTeam: Int,
    @SerializedName("PositionsAllowed") val positionsAllowed: String?
)
