/*
 * Draws a Close icon in the theme's error color, announced to accessibility services as "Cancel
 * Email Edit".
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun CancelEmailEditIcon() {
    // The error tint sets the cancel action apart from the primary-tinted edit and save icons.
    Icon(
        Icons.Default.Close,
        contentDescription = "Cancel Email Edit",
        tint = MaterialTheme.colorScheme.error
    )
}
