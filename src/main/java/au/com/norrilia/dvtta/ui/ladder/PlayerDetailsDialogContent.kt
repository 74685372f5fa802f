/*
 * Renders the confirm button of a player details dialog, with the choice driven by state holders
 * owned by the caller. When hasChanges is true, a save button compares each edited string with its
 * original. It sends only the changed values through optional callbacks keyed by the player's ID.
 * Otherwise a close button calls onDismiss.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import au.com.norrilia.dvtta.data.tables.PlayerLadder

internal class PlayerDetailsDialogContent(
    private val onHandicapUpdate: ((Long, Long, String) -> Unit)?,
    private val playerLadder: PlayerLadder,
    private val onEmailUpdate: ((Long, String) -> Unit)?,
    private val onMobileUpdate: ((Long, String) -> Unit)?,
    private val onDismiss: () -> Unit,
    private val hasChanges: MutableState<Boolean>,
    private val originalHandicap: String,
    private val originalEmail: String,
    private val originalMobile: String,
    private val currentHandicap: MutableState<String>,
    private val currentEmail: MutableState<String>,
    private val currentMobile: MutableState<String>,
    private val showPostDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Because hasChanges is read during composition, the button switches between save and
        // close whenever the caller updates that state.
        if (hasChanges.value) {
            // Sends only the fields that differ from their original values, then shows the post dialog.
            TextButton(onClick = {
                if (currentHandicap.value != originalHandicap && onHandicapUpdate != null) {
                    // Handicap is the only update that also passes the section ID.
                    onHandicapUpdate(
                        playerLadder.playerID,
                        playerLadder.sectionID,
                        currentHandicap.value
                    )
                }
                if (currentEmail.value != originalEmail && onEmailUpdate != null) {
                    onEmailUpdate(playerLadder.playerID, currentEmail.value)
                }
                if (currentMobile.value != originalMobile && onMobileUpdate != null) {
                    onMobileUpdate(playerLadder.playerID, currentMobile.value)
                }
                showPostDialog.value = true

            }) {
                SaveButtonLabel()
            }
        } else {
            TextButton(onClick = onDismiss) {
                CloseButtonLabel()
            }
        }
    }
}
