/*
 * Renders a section's handicap count as a small padded label in the theme's on-primary colour.
 */
package au.com.norrilia.dvtta.ui.stats

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SectionHandicapCountLabel(private val handicapCount: Int) {
    @Composable
    fun ColumnScope.invoke() {
        // A count of 0 shows "NO HANDICAPS" instead; any other value, including a negative one,
        // shows as digits, so 3 shows "3".
        Text(
            text = if (handicapCount == 0) "NO HANDICAPS" else "$handicapCount",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
