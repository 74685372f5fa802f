package au.com.norrilia.dvtta.ui.stats

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Item content of the LazyList of table stats, where each item is a label and count pair.
 */
internal class StatsItemContent<T>(
    private val items: List<T>,
    private val viewModel: TableStatsViewModel,
    private val uiState: State<TableStatsUiState>
) {

    /**
     * The "Handicaps" entry gets an expandable card with per-section details; all others a plain card.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Items must be Pair<String, Int>; any other shape throws ClassCastException on one of
        // these three casts.
        val item = items[index] as Pair<*, *>
        val label = item.first as String
        val count = item.second as Int
        // The match is exact and case-sensitive, so a label spelled any other way gets a plain
        // card.
        if (label == "Handicaps") {
            // Reading uiState here means a change to the state recomposes this card.
            HandicapStatCard(
                label = label,
                count = count,
                handicaps = uiState.value.handicaps,
                sections = uiState.value.sections,
                handicapCountsBySection = uiState.value.handicapCountsBySection,
                showHandicapDetails = uiState.value.showHandicapDetails,
                onToggleDetails = { viewModel.toggleHandicapDetails() },
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            TableStatCard(
                label = label,
                count = count,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
