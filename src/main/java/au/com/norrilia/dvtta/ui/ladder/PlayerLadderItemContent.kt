/*
 * Renders one ladder row as a horizontal line of cells: rank, player name with handicap, team,
 * wins, losses, games and percentage, read from a PlayerLadder plus the flags given to the
 * constructor. In every cell the same check, a non-admin viewing an unpaid row, replaces the text
 * with "***" and dims the colour to 60% alpha. A selected row switches text to the
 * onPrimaryContainer colour, and ranks 1 to 3 get their own colours and a dark circle. The class
 * keeps no mutable state, and callers invoke it as an operator on a ColumnScope.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.norrilia.dvtta.data.tables.PlayerLadder
import au.com.norrilia.dvtta.ui.formatPercentage

internal class PlayerLadderItemContent(
    private val isAdmin: Boolean,
    private val isUnpaid: Boolean,
    private val handicap: String?,
    private val playerLadder: PlayerLadder,
    private val isSelectedPlayer: Boolean,
    private val position: Int,
) {
    /**
     * Emits one Row of fixed and weighted cells; weights 1 and 0.8 split the width left after the
     * 40, 30, 30, 30 and 40 dp cells and padding, so the name gets about 56% of it and the team
     * about 44%.
     */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    operator fun ColumnScope.invoke() = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A fixed 40 by 30 dp rank cell keeps the later columns aligned whatever the digit count
        // or circle.
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(30.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Selection is checked first, so a selected first-place row gets onPrimaryContainer,
            // not the first-place colour.
            val positionColor = when {
                isSelectedPlayer -> MaterialTheme.colorScheme.onPrimaryContainer
                position == 1 -> Color(0xFFFFD700) // Gold
                position == 2 -> Color(0xFFC0C0C0) // Silver
                position == 3 -> Color(0xFFCD7F32) // Bronze
                else -> MaterialTheme.colorScheme.onSurface
            }

            // For the rank only, masking outranks selection: a masked selected row is dimmed here
            // instead of taking the selection colour.
            val finalPositionColor = if (!isAdmin && isUnpaid) {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            } else {
                positionColor
            }

            // The circle depends on rank and selection but not on masking, so a masked row at rank
            // 2 still draws the dark circle with "***" inside it.
            val shouldShowCircle = position in 1..3 && !isSelectedPlayer
            val positionText = if (!isAdmin && isUnpaid) "***" else position.toString()

            if (shouldShowCircle) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            Color(0xFF2D2D2D),
                            CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = positionText, // Hide position if unpaid and not admin
                        color = finalPositionColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            } else {
                Text(
                    text = positionText, // Hide position if unpaid and not admin
                    color = finalPositionColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        // Masking is checked before the handicap; after it, null gives only the name, "" or "-"
        // gives "Name (_)", and "12" gives "Name (12)".
        val displayName = when {
            !isAdmin && isUnpaid -> "***"
            handicap == null -> playerLadder.displayName
            handicap.isEmpty() || handicap == "-" -> "${playerLadder.displayName} (_)"
            else -> "${playerLadder.displayName} ($handicap)"
        }

        Text(
            text = displayName,
            modifier = Modifier.weight(1f),
            color = when {
                // In this and the later stat cells selection outranks masking, so a masked
                // selected row keeps the selection colour while its text is still "***".
                isSelectedPlayer -> MaterialTheme.colorScheme.onPrimaryContainer
                !isAdmin && isUnpaid -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                else -> MaterialTheme.colorScheme.onSurface
            },
            fontWeight = if (isSelectedPlayer) FontWeight.Bold else FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )

        // The elvis sits inside the else branch, so a null team shows "-" while a masked row still
        // shows "***".
        val teamName = if (!isAdmin && isUnpaid) "***" else playerLadder.teamName ?: "-"

        Text(
            text = teamName,
            modifier = Modifier.weight(0.8f),
            color = when {
                isSelectedPlayer -> MaterialTheme.colorScheme.onPrimaryContainer
                !isAdmin && isUnpaid -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                else -> MaterialTheme.colorScheme.onSurface
            },
            style = MaterialTheme.typography.bodyMedium,
        )

        // Wins, losses and games repeat the same mask-then-toString pattern and share centred 30
        // dp cells, so counts of several digits may not fit.
        val wins = if (!isAdmin && isUnpaid) "***" else playerLadder.wins.toString()

        Text(
            text = wins,
            modifier = Modifier.width(30.dp),
            color = when {
                isSelectedPlayer -> MaterialTheme.colorScheme.onPrimaryContainer
                !isAdmin && isUnpaid -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                else -> MaterialTheme.colorScheme.onSurface
            },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        val losses = if (!isAdmin && isUnpaid) "***" else playerLadder.losses.toString()

        Text(
            text = losses,
            modifier = Modifier.width(30.dp),
            color = when {
                isSelectedPlayer -> MaterialTheme.colorScheme.onPrimaryContainer
                !isAdmin && isUnpaid -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                else -> MaterialTheme.colorScheme.onSurface
            },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        val games = if (!isAdmin && isUnpaid) "***" else playerLadder.games.toString()

        Text(
            text = games,
            modifier = Modifier.width(30.dp),
            color = when {
                isSelectedPlayer -> MaterialTheme.colorScheme.onPrimaryContainer
                !isAdmin && isUnpaid -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                else -> MaterialTheme.colorScheme.onSurface
            },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        // This condition is the negation of the mask check (isAdmin || !isUnpaid), so its branches
        // are swapped relative to the other cells; the unmasked value's toString() text goes
        // through formatPercentage.
        val perc = if (isAdmin || !isUnpaid) {
            playerLadder.perc.toString().formatPercentage()
        } else {
            "***"
        }

        // Percentage is the only stat cell in bold and gets 40 dp rather than 30, matching the
        // rank cell's width.
        Text(
            text = perc,
            modifier = Modifier.width(40.dp),
            color = when {
                isSelectedPlayer -> MaterialTheme.colorScheme.onPrimaryContainer
                !isAdmin && isUnpaid -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                else -> MaterialTheme.colorScheme.onSurface
            },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
