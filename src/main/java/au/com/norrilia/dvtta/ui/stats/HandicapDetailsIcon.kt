/*
 * Draws a composable arrow icon that shows whether handicap details are expanded.
 */
package au.com.norrilia.dvtta.ui.stats

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class HandicapDetailsIcon(private val showDetails: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Points up with a "Hide Details" description when showDetails is true, otherwise down
        // with "Show Details".
        Icon(
            if (showDetails) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
            contentDescription = if (showDetails) "Hide Details" else "Show Details"
        )
    }
}
