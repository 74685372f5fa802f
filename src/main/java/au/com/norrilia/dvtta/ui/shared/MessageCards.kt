/*
 * Shared feedback pieces. The two cards only draw a message, and AutoClearMessages draws nothing
 * and only calls back after a delay. The caller therefore owns the message state and must set it
 * to null in onClearError or onClearSuccess for a card to go away.
 */
package au.com.norrilia.dvtta.ui.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import au.com.norrilia.dvtta.Constants
import kotlinx.coroutines.delay

/**
 * Error text on the error container color, full width.
 */
@Composable
fun ErrorMessageCard(message: String) {
    // Both cards use the same full width and padding so an error and a success stacked together
    // line up; they differ only in container and text colours.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onErrorContainer,
            modifier = Modifier.padding(12.dp)
        )
    }
}

/**
 * Success text on the primary container color, full width.
 */
@Composable
fun SuccessMessageCard(message: String) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Text(
            text = message,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier.padding(12.dp)
        )
    }
}

/**
 * Clears an error after Constants.ERROR_DISPLAY_TIME_MS and a success message after
 * Constants.SUCCESS_DISPLAY_TIME_MS. A new message restarts its own timer; null draws nothing.
 */
@Composable
fun AutoClearMessages(
    errorMessage: String?,
    successMessage: String?,
    onClearError: () -> Unit,
    onClearSuccess: () -> Unit
) {
    // The effect is keyed on the message text. A new message cancels the running delay and starts
    // a fresh one, so a second error arriving partway through still gets its full time. If the
    // message turns null, or this leaves composition, the pending clear is cancelled. Setting the
    // same text again while it still shows keeps the key, so the timer is not restarted.
    LaunchedEffect(errorMessage) {
        if (errorMessage != null) {
            delay(Constants.ERROR_DISPLAY_TIME_MS)
            onClearError()
        }
    }
    // This runs apart from the error timer, so an error and a success can show at once and each
    // clears on its own schedule.
    LaunchedEffect(successMessage) {
        if (successMessage != null) {
            delay(Constants.SUCCESS_DISPLAY_TIME_MS)
            onClearSuccess()
        }
    }
}
