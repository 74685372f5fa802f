package au.com.norrilia.dvtta.data.tables

/**
 * Plain holder; equality covers every field, including id and setNumber.
 */
data class FinalsPlayerGame(
    val id: Long,
    val resultPlayerRubberID: Long,
    val setNumber: Int,
    val homeScore:Int,
    val awayScore:Int,
    val homeWin:Int,
    val awayWin:Int)
