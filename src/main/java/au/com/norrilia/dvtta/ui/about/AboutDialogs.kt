/*
 * Two dialog bodies for the about screen. The first is a Contact Us form whose entries live in
 * remembered state local to the dialog. The second is a read-only list of database tables with row
 * counts taken from the model. Both read the model's loading flags and messages on each
 * recomposition, so they redraw when the model changes them. The form hands its state holders to
 * ContactUsDialogCardContent, and the table list closes through the model's toggle.
 */
package au.com.norrilia.dvtta.ui.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The Contact Us form in a dialog. The form's fields live here, so closing the dialog discards
 * them. Once a submit has been tried, empty comments show an error; the server's thanks show
 * under the form.
 */
@Composable
fun ContactUsDialog(model: AboutViewModel, onDismiss: () -> Unit) {
    val selectedCommentType = remember { mutableStateOf(CommentType.COMMENT) }
    val comments = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val showValidationErrors = remember { mutableStateOf(false) }
    // Worked out again on every recomposition rather than stored. Before the first submit attempt
    // the flag is false, so an empty box shows no error. After it, a value of only spaces such as
    // "   " counts as blank and produces the message.
    val commentsError =
        if (showValidationErrors.value && comments.value.isBlank()) "Please enter your comments" else null

    Dialog(onDismissRequest = onDismiss) {
        Card(modifier = Modifier.fillMaxWidth()) {
            // The holders themselves are passed, not their current values, so anything written
            // through them lands in the state remembered above.
            with(
                ContactUsDialogCardContent(
                    commentsError,
                    model.isSubmittingContactUs,
                    selectedCommentType,
                    comments,
                    errorMessage,
                    onDismiss,
                    model,
                    showValidationErrors
                )
            ) { invoke() }
            model.contactUsSubmitMessage?.let { message ->
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                )
            }
        }
    }
}

/**
 * The database's tables, each with its row count once the counts are loaded (administrators only).
 */
@Composable
fun DatabaseTablesDialogContent(model: AboutViewModel) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "Database Tables", style = MaterialTheme.typography.titleLarge)
        if (model.isLoadingTableCounts) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        // weight(1f) gives the list the height left after the title and button, so the Close
        // button stays in view however many tables there are.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // The counts are loaded in the order of databaseTables.
            itemsIndexed(model.databaseTables) { index, table ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = table, style = MaterialTheme.typography.bodyMedium)
                    // getOrNull covers a count list that is shorter than the table list while
                    // loading. With five tables and two counts, the last three rows show just the
                    // name instead of failing.
                    model.tableCounts.getOrNull(index)?.let { Text(text = "${it.count}", style = MaterialTheme.typography.bodyMedium) }
                }
            }
        }
        TextButton(onClick = { model.toggleDatabaseTablesDialog() }, modifier = Modifier.align(Alignment.End)) {
            Text("Close")
        }
    }
}
