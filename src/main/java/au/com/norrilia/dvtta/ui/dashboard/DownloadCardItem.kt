/*
 * Renders the data download card as a lazy list item from the current dashboard state, and sends
 * download clicks to the view model.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class DownloadCardItem(
    private val viewModel: DashboardViewModel,
    private val uiState: State<DashboardUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading the state once gives all four fields from the same snapshot, and the read makes
        // the item recompose when the state changes.
        val state = uiState.value
        IntegratedDataDownloadCard(
            lastDownloadDate = state.lastDownloadDate,
            isDownloadNeeded = state.isDownloadNeeded,
            hasNoData = state.hasNoData,
            isLoading = state.isLoading,
            onDownloadClick = viewModel::downloadData,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
