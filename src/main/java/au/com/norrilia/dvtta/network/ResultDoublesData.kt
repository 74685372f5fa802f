package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Only desc may be null; homeWin and awayWin are plain Ints.
 */
data class ResultDoublesData(
    val id: Long,
    @SerializedName("Desc") val desc: String?,
    @SerializedName("FixtureDetailID") val fixtureDetailID: Long,
    @SerializedName("HomeWin") val homeWin: Int,
    @SerializedName("AwayWin") val awayWin: Int
)
