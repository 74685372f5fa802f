/*
 * One named, titled statistics row of wins, losses, games and a float win percentage.
 */
package au.com.norrilia.dvtta.ui.dashboard

data class StatItem(
    val id: Long,
    val name: String,
    val title: String,
    val wins: Int,
    val losses: Int,
    val games: Int,
    val winPercentage: Float
)
