package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * One set's scores, tied to its rubber through resultPlayerRubberID.
 */
data class ResultPlayerGameData(
    val id: Long,
    @SerializedName("ResultPlayerRubberID") val resultPlayerRubberID: Long,
    @SerializedName("SetNumber") val setNumber: Int,
    @SerializedName("HomeScore") val homeScore: Int,
    @SerializedName("AwayScore") val awayScore: Int,
    @SerializedName("HomeWin") val homeWin: Int,
    @SerializedName("AwayWin") val awayWin: Int
)
