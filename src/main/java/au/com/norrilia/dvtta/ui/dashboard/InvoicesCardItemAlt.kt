/*
 * Renders the invoices card as a lazy list item from the dashboard state, and sends invoice clicks
 * to the view model; the class is private, so only this file can create it.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

private class InvoicesCardItemAlt(
    private val viewModel: DashboardViewModel,
    private val uiState: State<DashboardUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        InvoicesCard(
            invoices = uiState.value.invoices,
            onInvoiceClick = viewModel::selectInvoice,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
