/*
 * Totals wins, losses and games, plus a StatItem list that defaults to empty.
 */
package au.com.norrilia.dvtta.ui.dashboard

data class QuickStats(
    val wins: Int,
    val losses: Int,
    val games: Int,
    val allStats: List<StatItem> = emptyList()
)
