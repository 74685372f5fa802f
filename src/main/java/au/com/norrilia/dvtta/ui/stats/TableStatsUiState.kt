package au.com.norrilia.dvtta.ui.stats

import au.com.norrilia.dvtta.data.tables.Handicap
import au.com.norrilia.dvtta.data.tables.Section

/**
 * UI state for the table and handicap statistics.
 */
data class TableStatsUiState(
    val tableCounts: Map<String, Int> = emptyMap(),
    val handicaps: List<Handicap> = emptyList(),
    val handicapCountsBySection: Map<Long, Int> = emptyMap(),
    val sections: List<Section> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val showHandicapDetails: Boolean = false,
)
