/*
 * Groups a match's long, short and raw date strings, location, both teams and competition, grade
 * and season names; either team may be null.
 */
package au.com.norrilia.dvtta.ui.dashboard

data class NextMatchInfo(
    val dateLong: String,
    val dateShort: String,
    val rawDate: String,
    val location: String,
    val homeTeam: TeamInfo?,
    val awayTeam: TeamInfo?,
    val isHome : String = "",
    val competitionName: String,
    val gradeName: String,
    val seasonName: String
)
