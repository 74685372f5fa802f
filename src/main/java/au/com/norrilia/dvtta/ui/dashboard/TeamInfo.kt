/*
 * Pairs a team name with its players as a list of PlayerInfo.
 */
package au.com.norrilia.dvtta.ui.dashboard

data class TeamInfo(
    val name: String, 
    val players: List<PlayerInfo>
)
