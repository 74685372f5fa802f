/*
 * Draws the admin panel as a padded, scrolling column with a heading and a card titled All
 * Invoices. It collects both the admin model's state flow and that of the invoice list model the
 * admin model owns, and passes that invoice model into the card as well, so the card can act on
 * it.
 */
package au.com.norrilia.dvtta.ui.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import au.com.norrilia.dvtta.ui.invoices.InvoiceListCard

@Composable
fun AdminScreen(
    model: AdminViewModel = viewModel(),
    modifier: Modifier = Modifier
) {
    val uiState by model.uiState.collectAsState()
    // Collecting this flow recomposes the screen whenever the invoices, their amounts, their
    // detail counts or the loading flag change, so the card always gets the latest snapshot.
    val invoiceUiState by model.invoiceListViewModel.uiState.collectAsState()

    // The 16 dp spacing goes between items, so the heading and the card sit 16 dp apart inside the
    // 16 dp outer padding.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            Text(
                text = "Admin Panel",
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )
        }
        item {
            InvoiceListCard(
                invoices = invoiceUiState.invoices,
                isLoading = invoiceUiState.isLoadingInvoices,
                invoiceAmounts = invoiceUiState.invoiceAmounts,
                invoicePaymentAmounts = invoiceUiState.invoicePaymentAmounts,
                invoiceDetailsCount = invoiceUiState.invoiceDetailsCount,
                invoiceListViewModel = model.invoiceListViewModel,
                cardTitle = "All Invoices"
            )
        }
    }
}
