/*
 * Draws an Edit icon in the theme's primary color, announced to accessibility services as "Edit
 * Handicap".
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun EditHandicapIcon() {
    // EditEmailIcon uses the same glyph and tint, so only the content description tells the two
    // apart.
    Icon(
        Icons.Default.Edit,
        contentDescription = "Edit Handicap",
        tint = MaterialTheme.colorScheme.primary
    )
}
