package au.com.norrilia.dvtta.network

/**
 * Player result IDs may be null; the games list defaults to null, not empty.
 */
data class ResultPlayerRubberData(
    val id: Long,
    val Pos: Int,
    val Desc: String?,
    val FixtureDetailID: Long,
    val HomePlayerResultID: Long?,
    val AwayPlayerResultID: Long?,
    val HomeRubber: Int,
    val AwayRubber: Int,
    val HomeGames: Int,
    val AwayGames: Int,
    val result_player_games: List<ResultPlayerGameData>? = null
)
