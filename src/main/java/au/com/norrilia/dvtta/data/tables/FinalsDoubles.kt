package au.com.norrilia.dvtta.data.tables

/**
 * Plain holder; only desc may be null, and equality covers every field.
 */
data class FinalsDoubles(
    val id: Long,
    val desc: String?,
    val fixtureDetailID: Long,
    val homeWin: Int,
    val awayWin: Int
)
