/*
 * Groups lists of team results, player results and all-player rows from the data tables into one
 * request.
 */
package au.com.norrilia.dvtta.network

import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.PlayerResults
import au.com.norrilia.dvtta.data.tables.TeamResults

data class PostResultRequest(
    val teamResults: List<TeamResults>,
    val playerResults: List<PlayerResults>,
    val allPlayers: List<AllPlayers>
)
