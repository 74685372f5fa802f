/*
 * Draws a Check icon in the theme's primary color, announced to accessibility services as "Save
 * Email".
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun SaveEmailIcon() {
    // The primary tint matches the edit icons, while only the cancel icon uses the error color.
    Icon(
        Icons.Default.Check,
        contentDescription = "Save Email",
        tint = MaterialTheme.colorScheme.primary
    )
}
