/*
 * Lays out bold labelMedium titles Pos, Player, Team, W, L, G and % in one full-width row, which
 * must be called from inside a ColumnScope.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.LadderHeaderRow() {
    // Padding of 16dp applies on all four sides, so the titles share the full width minus 32dp,
    // and the vertical centering aligns them by their centres.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed-width titles (40, 30, 30, 30 and 40dp, 170dp in total) are measured first, and the
        // weighted Player and Team titles split whatever width remains.
        Text(
            "Pos",
            modifier = Modifier.width(40.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
        // Weights 1 and 0.8 share the leftover width; on a 400dp row, 368 - 170 = 198dp gives
        // Player 110dp and Team 88dp, so any row meant to line up under these titles needs the
        // same widths and weights.
        Text(
            "Player",
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            "Team",
            modifier = Modifier.weight(0.8f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
        // Centered so each one-letter title sits in the middle of its 30dp slot rather than at its
        // start.
        Text(
            "W",
            modifier = Modifier.width(30.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            "L",
            modifier = Modifier.width(30.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            "G",
            modifier = Modifier.width(30.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            "%",
            modifier = Modifier.width(40.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
