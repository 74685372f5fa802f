/*
 * Holds finals results: a required list of player rubbers and doubles results that may be null.
 */
package au.com.norrilia.dvtta.network

data class FinalsData(
    val result_players_rubbers: List<ResultPlayerRubberData>,
    val result_doubles: List<ResultDoublesData>? = null
)
