/*
 * Supplies a refresh icon button for the row of actions in a top bar.
 */
package au.com.norrilia.dvtta.ui.stats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TopBarRefreshButton(private val viewModel: TableStatsViewModel) {
    @Composable
    fun RowScope.invoke() {
        // Each click calls refresh on the given view model; the button itself holds no state.
        IconButton(
            onClick = { viewModel.refresh() },
            content = { Icon(Icons.Default.Refresh, contentDescription = "Refresh") }
        )
    }
}
