/*
 * Stateless dashboard cards that draw only the values passed in and report taps back through
 * callbacks. Each takes a modifier so the caller can place it in its own list. The invoice and
 * download cards decide what to show from their inputs: paid invoices are filtered out here, and
 * the download message picks one of three cases from two flags.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The signed-in user's name with the player's display name under it.
 */
@Composable
fun UserNameCard(playerName: String, userName: String, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "Welcome, $userName", style = MaterialTheme.typography.titleLarge)
            // An empty player name drops the second line rather than printing "Player: " on its
            // own.
            if (playerName.isNotEmpty()) {
                Text(text = "Player: $playerName", style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * One section's next match. A bye has neither team, so it shows "Bye" in place of an opponent.
 */
@Composable
fun UpcomingCard(match: NextMatchInfo, modifier: Modifier = Modifier) {
    // Only the exact string "AWAY" picks the home team as the opponent; "HOME" or any other value
    // picks the away team. Because isHome itself is printed, an away match where Tigers are the
    // home side reads "AWAY vs Tigers".
    val opponent = if (match.isHome == "AWAY") match.homeTeam else match.awayTeam
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "Next match: ${match.dateLong}", style = MaterialTheme.typography.titleMedium)
            Text(text = match.dateShort)
            Text(text = "${match.gradeName}, ${match.competitionName} ${match.seasonName}")
            Text(text = if (opponent == null) "Bye" else "${match.isHome} vs ${opponent.name}")
            Text(text = match.location, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Totals from the player ladder, then one line per section.
 */
@Composable
fun QuickStatsCard(stats: QuickStats, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "Quick stats", style = MaterialTheme.typography.titleMedium)
            Text(text = "Wins ${stats.wins} · Losses ${stats.losses} · Matches ${stats.games}")
            // Each section's win percentage is printed as given, with only a percent sign added;
            // no rounding is done here.
            stats.allStats.forEach { stat ->
                Text(
                    text = "${stat.name} (${stat.title}): ${stat.wins}-${stat.losses}, ${stat.winPercentage}%",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * The invoices not yet paid in full; tapping one passes its id on.
 */
@Composable
fun InvoicesCard(invoices: List<InvoiceInfo>, onInvoiceClick: (Long) -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = "Unpaid invoices", style = MaterialTheme.typography.titleMedium)
            // The list passed in may hold paid invoices. They are dropped here, so a list where
            // everything is paid leaves just the heading.
            invoices.filter { !it.isPaid }.forEach { invoice ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onInvoiceClick(invoice.id) }
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = invoice.description)
                        Text(
                            text = (if (invoice.isOverdue) "Overdue, was due " else "Due ") + invoice.dueDate,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The first dollar sign is literal text. The amount gets two decimals in the
                    // device's default locale, so 12.5 shows as $12.50.
                    Text(text = "$${String.format("%.2f", invoice.amountOwing)}")
                }
            }
        }
    }
}

/**
 * The last download and whether a new one is needed, with the download button.
 */
@Composable
fun IntegratedDataDownloadCard(
    lastDownloadDate: String?,
    isDownloadNeeded: Boolean,
    hasNoData: Boolean,
    isLoading: Boolean,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(modifier = modifier) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = when {
                        // The order matters: with no data this message wins even when a download
                        // is also flagged as needed.
                        hasNoData -> "No league data yet: download it to get started"
                        isDownloadNeeded -> "Data is over two days old: download needed"
                        else -> "Data is up to date"
                    },
                    style = MaterialTheme.typography.titleSmall
                )
                // A null date prints as "never".
                Text(
                    text = "Last download: ${lastDownloadDate ?: "never"}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Disabled while isLoading is true, so taps on the button are ignored during a load.
            Button(onClick = onDownloadClick, enabled = !isLoading) {
                with(IntegratedDataDownloadCardButtonContent(isLoading)) { Content() }
            }
        }
    }
}
