/*
 * The dashboard tab collects the view model's UI state and lays out one scrolling column of cards
 * from it. In order, these are the messages, the user name, the download state, one card per
 * section's next match, quick stats and, when any invoices are unpaid, the invoices. Loading
 * starts once from a launched effect, and every user action goes back to the view model by method
 * reference. Two dialogs sit outside the column and appear whenever the state asks for them: the
 * dirty-data warning before a download and the detail of a selected invoice.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.ui.shared.AutoClearMessages
import au.com.norrilia.dvtta.ui.shared.DataSyncTopBar
import au.com.norrilia.dvtta.ui.shared.DownloadWarningDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The first tab: the user's name, the download state, the next match of each section, quick stats
 * and the unpaid invoices. The data is loaded when the screen first shows.
 */
@Composable
fun DashboardScreen(dashboardViewModel: DashboardViewModel, modifier: Modifier = Modifier) {
    val uiState = dashboardViewModel.uiState.collectAsState()
    val state = uiState.value

    // Keyed on Unit, so the loads run once each time the screen enters composition. They run one
    // after another in this coroutine and are cancelled if the screen leaves before they finish.
    LaunchedEffect(Unit) {
        // loadDashboardData sets the player before its first suspension, so the invoice list
        // below already has it.
        dashboardViewModel.loadDashboardData()
        dashboardViewModel.checkForDirtyData()
        dashboardViewModel.initializeInvoiceListViewModel()
    }

    AutoClearMessages(
        errorMessage = state.errorMessage,
        successMessage = state.successMessage,
        onClearError = dashboardViewModel::clearError,
        onClearSuccess = dashboardViewModel::clearSuccessMessage
    )

    Column(modifier = modifier.fillMaxSize()) {
        DataSyncTopBar(
            title = "Dashboard",
            hasDirtyData = state.hasAnyDirtyData,
            onUpload = dashboardViewModel::uploadData,
            onDownload = dashboardViewModel::downloadData
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            state.errorMessage?.let { item { with(ErrorCardItem(it)) { invoke() } } }
            state.successMessage?.let { item { with(SuccessCardItem(it)) { invoke() } } }
            // These items get the State holder rather than the snapshot in state, so they read its
            // value at the time they compose.
            item { with(UserNameCardItem(uiState)) { invoke() } }
            item { with(DownloadCardItem(dashboardViewModel, uiState)) { invoke() } }
            // One card per section, keyed by the section's names.
            val matches = state.nextMatches
            // Keys must be unique within a lazy list, so each competition, grade and season
            // combination may appear only once. Two matches sharing all three names would fail at
            // layout.
            items(
                count = matches.size,
                key = ItemKeyLambda({ (it as NextMatchInfo).run { "$competitionName/$gradeName/$seasonName" } }, matches),
                contentType = ItemContentTypeLambda(DefaultItemKey, matches)
            ) { index -> with(UpcomingItemContent(matches)) { invoke(index) } }
            item { with(QuickStatsCardItem(uiState)) { invoke() } }
            if (state.hasUnpaidInvoices) {
                item { with(InvoicesCardItem(dashboardViewModel, uiState)) { invoke() } }
            }
        }
    }

    // Drawn over the column only while the state's flag is set; confirming or cancelling is left
    // to the view model.
    if (state.showDirtyDataDialog) {
        DownloadWarningDialog(
            dirtyRecords = state.dirtyRecordsInfo,
            onConfirm = dashboardViewModel::confirmDownload,
            onCancel = dashboardViewModel::cancelDownload
        )
    }
    // The dialog is composed only while an id is selected. Dismissing it and pressing Close both
    // clear the selection, and that removes it.
    state.selectedInvoiceId?.let { InvoiceDetailDialog(dashboardViewModel, it) }
}

/**
 * The selected invoice with its total and the amount paid; closing it clears the selection.
 */
@Composable
private fun InvoiceDetailDialog(viewModel: DashboardViewModel, invoiceId: Long) {
    // Loaded on the main thread's dispatcher, like the view model's own loads.
    val detail by produceState<Triple<Invoice?, Double, Double>?>(null, invoiceId) {
        launch(Dispatchers.Main) {
            // The producer restarts when invoiceId changes. The three reads run in turn and are
            // set together as one Triple, so the details, total and paid amount arrive at once.
            value = Triple(
                viewModel.getInvoiceById(invoiceId),
                viewModel.getInvoiceTotalAmount(invoiceId),
                viewModel.getInvoiceTotalPaid(invoiceId)
            )
        }
    }
    // Until the load finishes, detail is null, so the title falls back to "Invoice #id" and the
    // body is empty. If no invoice is found, the dialog still shows the total and paid amounts.
    AlertDialog(
        onDismissRequest = viewModel::clearSelectedInvoice,
        title = { Text(detail?.first?.shortTitle ?: "Invoice #$invoiceId") },
        text = {
            detail?.let { (invoice, total, paid) ->
                Column {
                    invoice?.let {
                        Text(it.invoiceDetails)
                        Text("Due ${it.dueDate}")
                    }
                    Text("Total: $${String.format("%.2f", total)}")
                    Text("Paid: $${String.format("%.2f", paid)}")
                }
            }
        },
        confirmButton = { TextButton(onClick = viewModel::clearSelectedInvoice) { Text("Close") } }
    )
}
