package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Only Desc may be null; HomeWin and AwayWin are plain Ints.
 */
data class ResultDoublesData(
    val id: Long,
    @SerializedName("Desc") val desc: String?,
    @SerializedName("FixtureDetailID") val fixtureDetailID: Long,
    @SerializedName("HomeWin") val homeWin: Int,
    @SerializedName("AwayWin") val awayWin: Int
)
