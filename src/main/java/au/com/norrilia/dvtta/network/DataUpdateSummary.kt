/*
 * Three integer counts describing a data update: handicaps, all players and total processed.
 */
package au.com.norrilia.dvtta.network

data class DataUpdateSummary(
        val handicaps_count: Int,
        val all_players_count: Int,
        val total_processed: Int,
)
