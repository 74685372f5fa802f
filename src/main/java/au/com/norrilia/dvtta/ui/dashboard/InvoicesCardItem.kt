/*
 * Renders the invoices card as a full-width lazy list item with invoices taken from the dashboard
 * state, and passes each invoice click to the view model's selection method.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class InvoicesCardItem(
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
