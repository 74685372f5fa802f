package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * handicap and fixtureDate are kept as raw strings and are not parsed here.
 */
data class FixtureAwayPlayerData(
    val uniqueId: String,
    @SerializedName("SectionID") val sectionID: Long,
    @SerializedName("FixtureDetailID") val fixtureDetailID: Long,
    val fixtureDate: String,
    @SerializedName("PlayerID") val playerID: Long,
    @SerializedName("TeamName") val teamName: String,
    @SerializedName("PlayerName") val playerName: String,
    @SerializedName("Handicap") val handicap: String
)
