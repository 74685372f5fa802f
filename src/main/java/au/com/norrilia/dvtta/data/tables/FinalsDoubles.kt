package au.com.norrilia.dvtta.data.tables

/**
 * Plain holder; only Desc may be null, and equality covers every field.
 */
data class FinalsDoubles(
    val id: Long,
    val Desc: String?,
    val FixtureDetailID: Long,
    val HomeWin: Int,
    val AwayWin: Int
)
