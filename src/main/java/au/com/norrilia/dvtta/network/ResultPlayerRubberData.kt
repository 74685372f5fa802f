/*
 * Holds one rubber of a fixture as Gson reads it, with each side's rubber and game counts and,
 * optionally, its set scores as ResultPlayerGameData records that point back to this id.
 */
package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * The player result ids may be null. result_player_games has no SerializedName, so Gson matches
 * that exact key and leaves the list null when the key is missing.
 */
data class ResultPlayerRubberData(
    val id: Long,
    @SerializedName("Pos") val pos: Int,
    @SerializedName("Desc") val desc: String?,
    @SerializedName("FixtureDetailID") val fixtureDetailID: Long,
    @SerializedName("HomePlayerResultID") val homePlayerResultID: Long?,
    @SerializedName("AwayPlayerResultID") val awayPlayerResultID: Long?,
    @SerializedName("HomeRubber") val homeRubber: Int,
    @SerializedName("AwayRubber") val awayRubber: Int,
    @SerializedName("HomeGames") val homeGames: Int,
    @SerializedName("AwayGames") val awayGames: Int,
    val result_player_games: List<ResultPlayerGameData>? = null
)
