/*
 * Draws the inner row of a download button: a small spinner with a "Downloading..." label while
 * loading, or a download icon with a "Download" label otherwise. Content extends RowScope, so it
 * must be called inside a Row-based container such as a Button's content lambda.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Button content for IntegratedDataDownloadCard: a progress indicator while loading, otherwise a download icon.
 */
class IntegratedDataDownloadCardButtonContent(private val isLoading: Boolean) {
    /**
     * isLoading is a plain constructor value, not Compose state, so showing a new loading status
     * needs a new instance.
     */
    @Composable
    fun RowScope.Content() {
        if (isLoading) {
            // onPrimary makes the spinner contrast with a primary-coloured button, and 16dp
            // matches the idle icon so the button keeps its size.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "Downloading...",
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            // The icon has no content description because the Text beside it already labels the
            // button.
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "Download",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
