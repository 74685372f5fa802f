/*
 * Builds a Compose lambda that fills a card column for a finals fixture. The caller passes the
 * description, and the returned lambda runs in ColumnScope. It lays out a padded Column aligned to
 * the top and start. The Column holds one line of text: either a bold fallback label or the
 * description itself, both tinted onPrimaryContainer.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Card body showing the fixture description, or a "FINALS EVENT" label when it is empty.
 */
internal fun finalsFixtureCardContent(
    description: String
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only an exactly empty string takes the fallback, so a blank description such as a single
        // space still shows as body text.
        if (description.isEmpty()) {
            Text(
                text = "FINALS EVENT",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        } else {
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
