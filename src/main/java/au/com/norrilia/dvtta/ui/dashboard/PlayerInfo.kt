/*
 * Holds a player's name, two fill-in flags and an optional handicap string.
 */
package au.com.norrilia.dvtta.ui.dashboard

data class PlayerInfo(
    val name: String,
    val isFillin: Boolean,
    val isFillInRequired: Boolean,
    val handicap: String?
)
