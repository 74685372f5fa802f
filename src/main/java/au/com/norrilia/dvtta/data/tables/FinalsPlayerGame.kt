package au.com.norrilia.dvtta.data.tables

/**
 * Plain holder; equality covers every field, including id and SetNumber.
 */
data class FinalsPlayerGame(
    val id: Long,
    val ResultPlayerRubberID: Long,
    val SetNumber: Int,
    val HomeScore:Int,
    val AwayScore:Int,
    val HomeWin:Int,
    val AwayWin:Int)
