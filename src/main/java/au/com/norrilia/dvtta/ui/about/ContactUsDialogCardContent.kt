/*
 * Renders the body of a contact dialog: a choice of message type, a multiline comment field, an
 * optional error banner, and Cancel and Submit buttons. Selection, text, error and validation
 * flags live in MutableState holders passed in by the caller, so chip clicks and typing write
 * straight into the caller's state. On Submit, a non-blank comment with no commentsError is sent
 * to viewModel.submitContactUs as a lowercase type string plus trimmed text. A failure message
 * from the view model lands in errorMessage, which shows the banner. commentsError and
 * isSubmitting are fixed values, so the caller must create a new instance to change them.
 */
package au.com.norrilia.dvtta.ui.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds the dialog's state and callbacks and draws them when invoked from inside a ColumnScope.
 */
internal class ContactUsDialogCardContent(
    private val commentsError: String?,
    private val isSubmitting: Boolean,
    private val selectedCommentType: MutableState<CommentType>,
    private val comments: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val onDismiss: () -> Unit,
    private val viewModel: AboutViewModel,
    private val showValidationErrors: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Contact Us",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Type",
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.padding(top = 4.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // All three chips read and write the same selectedCommentType, so picking one
                // deselects the others. Each has weight(1f), so they split the row width equally.
                FilterChip(
                    selected = selectedCommentType.value == CommentType.COMMENT,
                    onClick = { selectedCommentType.value = CommentType.COMMENT },
                    label = { Text("Comment") },
                    modifier = Modifier.weight(1f)
                )
                FilterChip(
                    selected = selectedCommentType.value == CommentType.BUG,
                    onClick = { selectedCommentType.value = CommentType.BUG },
                    label = { Text("Bug") },
                    modifier = Modifier.weight(1f)
                )
                FilterChip(
                    selected = selectedCommentType.value == CommentType.SUGGESTION,
                    onClick = { selectedCommentType.value = CommentType.SUGGESTION },
                    label = { Text("Suggestion") },
                    modifier = Modifier.weight(1f)
                )
            }
            // Any edit also clears errorMessage, so an old submission error disappears as soon as
            // the user changes the text. Supporting text appears and the field shows as an error
            // only while commentsError is non-null.
            OutlinedTextField(
                value = comments.value,
                onValueChange = {
                    comments.value = it
                    errorMessage.value = null
                },
                label = { Text("Comments") },
                placeholder = { Text("Enter your comments *") },
                supportingText = commentsError?.let { error ->
                    { Text(text = error, color = LocalContentColor.current) }
                },
                isError = commentsError != null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 120.dp),
                enabled = !isSubmitting,
                maxLines = 10,
                minLines = 5,
                singleLine = false
            )
            // The banner is drawn only while errorMessage holds a value, which the submit failure
            // callback sets.
            errorMessage.value?.let { error ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
                ) {
                    Text(
                        text = error,
                        color = MaterialTheme.colorScheme.onErrorContainer,
                        modifier = Modifier.padding(12.dp)
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Disabled during submission, so this button cannot dismiss the dialog while a
                // request is in flight.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    enabled = !isSubmitting
                ) {
                    Text("Cancel")
                }
                // Whitespace-only input such as "   " counts as blank, so the button stays
                // disabled.
                val submitEnabled = !isSubmitting && comments.value.isNotBlank()
                // Submits only when there is text and no validation error
                val onSubmit = remember(commentsError, viewModel) {
                    {
                        // The lambda reads comments and selectedCommentType through their holders
                        // when clicked, so it sees current values. Keying remember on
                        // commentsError rebuilds it when that value changes.
                        showValidationErrors.value = true
                        if (comments.value.isNotBlank() && commentsError == null) {
                            // The when expression covers every CommentType, so adding a new type
                            // without a mapping will not compile.
                            val commentTypeString = when (selectedCommentType.value) {
                                CommentType.BUG -> "bug"
                                CommentType.SUGGESTION -> "suggestion"
                                CommentType.COMMENT -> "comment"
                            }
                            // Text is trimmed first, so "  hi " is sent as "hi". The success
                            // callback does nothing, and a failure message goes into errorMessage.
                            viewModel.submitContactUs(
                                commentTypeString,
                                comments.value.trim(),
                                { },
                                { error -> errorMessage.value = error }
                            )
                        }
                    }
                }
                Button(
                    onClick = onSubmit,
                    modifier = Modifier.weight(1f),
                    enabled = submitEnabled
                ) {
                    // While isSubmitting is true, the label changes and submitEnabled keeps the
                    // button disabled.
                    Text(if (isSubmitting) "Submitting..." else "Submit")
                }
            }
        }
    }
}
