package au.com.norrilia.dvtta.network

/**
 * Only Desc may be null; HomeWin and AwayWin are plain Ints.
 */
data class ResultDoublesData(
    val id: Long,
    val Desc: String?,
    val FixtureDetailID: Long,
    val HomeWin: Int,
    val AwayWin: Int
)
