/*
 * Carries one player's wins, losses, games and unpaid flag, and derives a display name from them.
 */
package au.com.norrilia.dvtta.data.tables

data class PlayerLadder(
    val id: Long,
    val playerID: Long,
    val fullName: String,
    val teamName: String?,
    val sectionID: Long,
    val wins: Int,
    val losses: Int,
    val games: Int,
    val perc: Float,
    val isUnpaid: Boolean
){
    /**
     * Recomputed on every read through getDisplayName, so it follows the test-mode name flag at
     * call time.
     */
    val displayName: String
        get() = getDisplayName()
}
