/*
 * Renders a padded card body with a ladder player's name, their team and, when a handicap string
 * is supplied, their handicap. While allowEditHandicap is true, the handicap row shows
 * currentHandicap with an edit button that opens SinglePlayerHandicapDialog. Confirming the dialog
 * writes the new value into currentHandicap, which the caller supplies and can also read.
 * Otherwise the handicap passed in is shown read-only, and in both rows an empty or "-" handicap
 * is displayed as "_".
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import au.com.norrilia.dvtta.data.tables.PlayerLadder
import au.com.norrilia.dvtta.ui.fixtures.SinglePlayerHandicapDialog

class PlayerDetailsCardContent(
    private val playerLadder: PlayerLadder,
    private val handicap: String?,
    private val allowEditHandicap: State<Boolean>,
    private val currentHandicap: MutableState<String>
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        Column(
            Modifier.padding(12.dp)
        ) {
            Text(
                text = "Player Information",
                modifier = Modifier.padding(bottom = 8.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = "Name: ${playerLadder.displayName}",
                style = MaterialTheme.typography.bodySmall
            )
            // A null team name is displayed as "No Team".
            Text(
                text = "Team: ${playerLadder.teamName ?: "No Team"}",
                style = MaterialTheme.typography.bodySmall
            )
            // A null handicap hides the handicap row entirely, even when editing is allowed.
            if (handicap != null) {
                // allowEditHandicap is read as State, so a change to it recomposes this content
                // and switches between the editable and read-only rows.
                if (allowEditHandicap.value) {
                    // Handicap field with inline edit button
                    val showDialog = remember { mutableStateOf(false) }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Handicap: ",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The edited value is shown here rather than the original handicap, so "-"
                        // shows "_" while "12" shows "12"; weight(1f) gives this text the
                        // remaining row width and pushes the button to the end.
                        Text(
                            text = currentHandicap.value.let { if (it.length == 0 || it == "-") "_" else it },
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                        IconButton(
                            onClick = { showDialog.value = true },
                            content = { EditHandicapIcon() }
                        )
                    }
                    // showDialog is remembered only inside this branch, so the dialog starts
                    // closed again if editing is switched off and back on.
                    if (showDialog.value) {
                        // Confirm stores the new handicap in the shared state and closes the
                        // dialog; dismiss closes it without changing the value.
                        SinglePlayerHandicapDialog(
                            playerName = playerLadder.displayName,
                            initialHandicap = currentHandicap.value,
                            onConfirm = { newHandicap ->
                                currentHandicap.value = newHandicap
                                showDialog.value = false
                            },
                            onDismiss = { showDialog.value = false }
                        )
                    }
                } else {
                    // This row shows the constructor's handicap, so edits made earlier through
                    // currentHandicap do not appear here.
                    Text(
                        text = "Handicap: ${handicap.let { if (it.length == 0 || it == "-") "_" else it }}",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
