package au.com.norrilia.dvtta.network

/**
 * One set's scores, tied to its rubber through ResultPlayerRubberID.
 */
data class ResultPlayerGameData(
    val id: Long,
    val ResultPlayerRubberID: Long,
    val SetNumber: Int,
    val HomeScore: Int,
    val AwayScore: Int,
    val HomeWin: Int,
    val AwayWin: Int
)
