package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Data class representing player results data from the API.
 */
data class PlayerResultsData(
    val id: Long,
    @SerializedName("TeamResultID") val teamResultID: Long,
    @SerializedName("PlayerID") val playerID: Long,
    @SerializedName("Result") val result: String,
    @SerializedName("PositionName") val positionName: String?,
    @SerializedName("IsFillin") val isFillin: Int,
    val isFillInRequired: Int
)
