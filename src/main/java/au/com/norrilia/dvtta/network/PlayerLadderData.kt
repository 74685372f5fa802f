package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Model class for player ladder data received from the API.
 */
data class PlayerLadderData(
    @SerializedName("FullName") val fullName: String,
    @SerializedName("TeamName") val teamName: String?,
    @SerializedName("PlayerID") val playerID: Long,
    @SerializedName("SectionID") val sectionID: Long,
    @SerializedName("Wins") val wins: Int,
    @SerializedName("Losses") val losses: Int,
    @SerializedName("Games") val games: Int,
    @SerializedName("Perc") val perc: Float,
    val isUnpaid: Boolean
)
