/*
 * Draws a fixed-size outlined box that shows the current value, with a drop-down menu anchored to
 * it. The caller owns both value and expanded. Tapping the box requests open, and dismissing the
 * menu or picking an option requests close. A pick reports the option before the close, so the new
 * value arrives before the menu shuts.
 */
package au.com.norrilia.dvtta.ui.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A small outlined box showing value that opens a menu of options. The caller holds the expanded
 * flag; width and height are in dp and fontSize in sp. Picking an option reports it and closes
 * the menu.
 */
@Composable
fun CompactDropdown(
    value: String,
    onValueChange: (String) -> Unit,
    options: List<String>,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    width: Int,
    height: Int,
    fontSize: Int = 12,
    enabled: Boolean = true
) {
    // The outer Box anchors the menu to the small box.
    Box {
        Box(
            modifier = Modifier
                .size(width.dp, height.dp)
                .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.extraSmall)
                .clickable(enabled = enabled) { onExpandedChange(true) },
            contentAlignment = Alignment.Center
        ) {
            // maxLines 1 keeps a long value to one line, so text wider than the box is cut off.
            Text(text = value, fontSize = fontSize.sp, maxLines = 1)
        }
        // The menu shows whatever expanded says, so it opens only when the caller passes true back
        // after onExpandedChange(true).
        DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        onValueChange(option)
                        onExpandedChange(false)
                    }
                )
            }
        }
    }
}
