/*
 * Renders the quick stats card as a full-width lazy list item, with the stats read from the
 * dashboard state so the card recomposes when that state changes.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class QuickStatsCardItem(
    private val uiState: State<DashboardUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        QuickStatsCard(
            stats = uiState.value.quickStats,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
