/*
 * A confirmation dialog that only reports and routes. It reads the counts from DirtyRecordsInfo
 * and calls one of its two callbacks; it does no download or cleanup itself. The caller decides
 * when to show it and what each answer does.
 */
package au.com.norrilia.dvtta.ui.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks before a download overwrites local changes that were not uploaded, listing the count of
 * each kind that has any. Only onConfirm proceeds; dismissing the dialog counts as onCancel.
 */
@Composable
fun DownloadWarningDialog(
    dirtyRecords: DirtyRecordsInfo,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("Unsent changes") },
        text = {
            Column {
                // The heading uses totalCount exactly as DirtyRecordsInfo gives it. The lines
                // below appear only for kinds with a positive count, so team results 2, handicaps
                // 1 and zero elsewhere shows just those two lines.
                Text("Downloading will overwrite ${dirtyRecords.totalCount} changes that have not been uploaded:")
                if (dirtyRecords.teamResultsCount > 0) Text("Team results: ${dirtyRecords.teamResultsCount}")
                if (dirtyRecords.playerResultsCount > 0) Text("Player results: ${dirtyRecords.playerResultsCount}")
                if (dirtyRecords.allPlayersCount > 0) Text("Players: ${dirtyRecords.allPlayersCount}")
                if (dirtyRecords.handicapsCount > 0) Text("Handicaps: ${dirtyRecords.handicapsCount}")
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text("Download anyway") } },
        dismissButton = { TextButton(onClick = onCancel) { Text("Cancel") } }
    )
}
