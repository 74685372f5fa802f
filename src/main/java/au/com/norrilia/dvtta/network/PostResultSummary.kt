/*
 * Holds counts for player results, team results and total processed.
 */
package au.com.norrilia.dvtta.network

data class PostResultSummary(
    val player_results_count: Int,
    val team_results_count: Int,
    val total_processed: Int
)
