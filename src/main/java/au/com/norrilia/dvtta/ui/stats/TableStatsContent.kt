/*
 * Renders table statistics from TableStatsViewModel. The screen reads uiState on each
 * recomposition, copies tableCounts into a list and draws one lazy row per entry, or a spinner
 * while isLoading is set. TableStatCard and HandicapStatCard are the two card shapes for an entry,
 * and SectionHandicapItem draws one section line inside an expanded handicap card. The cards hold
 * no expansion state: HandicapStatCard takes showHandicapDetails and onToggleDetails from its
 * caller.
 */
package au.com.norrilia.dvtta.ui.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import au.com.norrilia.dvtta.data.tables.Handicap
import au.com.norrilia.dvtta.data.tables.Section

/**
 * The row counts of the main tables, with a refresh button; the Handicaps entry opens to the
 * handicap count of each section.
 */
@Composable
fun TableStatsContent(viewModel: TableStatsViewModel, modifier: Modifier = Modifier) {
    // Both the State holder and its current value are kept. The value drives this layout, and the
    // holder is passed on to StatsItemContent.
    val state = viewModel.uiState.collectAsState()
    val uiState = state.value
    // Copied to a list so rows can be fetched by index. Row order is the order in which
    // tableCounts iterates.
    val stats = uiState.tableCounts.toList()

    Column(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Table Statistics",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            with(TopBarRefreshButton(viewModel)) { invoke() }
        }
        // An error shows above the list or spinner, not in their place, so counts already loaded
        // stay visible below it.
        uiState.errorMessage?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        // While loading, the list is removed entirely rather than covered.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // items(count) supplies only a position. Each row is built from that index into
                // stats, so rows are tied to position, not to a table.
                items(stats.size) { index ->
                    with(StatsItemContent(stats, viewModel, state)) { invoke(index) }
                }
            }
        }
    }
}

/**
 * One plain table entry: the label at the left and the bold count at the right, pushed apart by
 * SpaceBetween. It has no click handling.
 */
@Composable
fun TableStatCard(label: String, count: Int, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = label, style = MaterialTheme.typography.bodyLarge)
            Text(text = "$count", style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * A table card that opens to the sections, in id order, each with its handicap count.
 */
@Composable
fun HandicapStatCard(
    label: String,
    count: Int,
    handicaps: List<Handicap>,
    sections: List<Section>,
    handicapCountsBySection: Map<Long, Int>,
    showHandicapDetails: Boolean,
    onToggleDetails: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The sections are sorted again on each recomposition, so the order shown does not depend on
    // the order the sections list arrives in.
    val sortedSections = sections.sortedWith(SectionIdComparator())
    Card(modifier = modifier) {
        // Both the row and the icon button call onToggleDetails, so a tap anywhere on the entry
        // opens or closes the list. clickable comes before padding, so the tap area includes the
        // left inset.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onToggleDetails).padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(text = "$count", style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
            IconButton(onClick = onToggleDetails) { HandicapDetailsIcon(showHandicapDetails)() }
        }
        if (showHandicapDetails) {
            // A lazy list needs a bounded height inside a scrolling parent. heightIn caps it at
            // 300dp, and longer section lists scroll inside the card.
            LazyColumn(modifier = Modifier.heightIn(max = 300.dp).padding(horizontal = 12.dp, vertical = 4.dp)) {
                // HandicapItemContent builds each row from the sorted list and the per-section
                // count map.
                items(sortedSections.size) { index ->
                    with(HandicapItemContent(sortedSections, handicapCountsBySection)) { invoke(index) }
                }
            }
        }
    }
}

/**
 * One section line: competition and grade names at the left, and the handicap count in a badge on
 * the primary colour at the right.
 */
@Composable
fun SectionHandicapItem(section: Section, handicapCount: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Names are joined by one space, so compName "Winter" and gradeName "A" read "Winter A".
        Text(text = "${section.compName} ${section.gradeName}", style = MaterialTheme.typography.bodyMedium)
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)) {
            // The count label is drawn inside the coloured card, so the card's size follows the
            // label.
            with(SectionHandicapCountLabel(handicapCount)) { invoke() }
        }
    }
}
