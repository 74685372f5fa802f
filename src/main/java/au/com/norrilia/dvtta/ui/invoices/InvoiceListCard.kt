/*
 * A card that lists the invoices handed in by the caller and joins each one to its amount and paid
 * total through two maps keyed by invoice id. Each row keeps its own expanded flag. When a row is
 * expanded, it asks the view model for that invoice's detail lines and payments and shows them
 * under it. Error and success messages come from the view model's collected UI state and are shown
 * inside the card, while each row's email action goes straight to the view model.
 */
package au.com.norrilia.dvtta.ui.invoices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import au.com.norrilia.dvtta.ui.formatDate
import au.com.norrilia.dvtta.ui.profile.InvoicePaymentsContent
import au.com.norrilia.dvtta.ui.shared.AutoClearMessages
import au.com.norrilia.dvtta.ui.shared.ErrorMessageCard
import au.com.norrilia.dvtta.ui.shared.SuccessMessageCard

/**
 * A card listing invoices with their amount and what was paid. Tapping an invoice shows its details
 * and payments; the email button has the server email the invoice to its player. The view model's
 * messages are shown here and cleared after their display time.
 */
@Composable
fun InvoiceListCard(
    invoices: List<Invoice>,
    isLoading: Boolean,
    invoiceAmounts: Map<Long, Double>,
    invoicePaymentAmounts: Map<Long, Double>,
    invoiceDetailsCount: Int,
    invoiceListViewModel: InvoiceListViewModel,
    cardTitle: String,
    modifier: Modifier = Modifier
) {
    val uiState by invoiceListViewModel.uiState.collectAsState()

    AutoClearMessages(
        errorMessage = uiState.error,
        successMessage = uiState.successMessage,
        onClearError = { invoiceListViewModel.clearError() },
        onClearSuccess = { invoiceListViewModel.clearSuccessMessage() }
    )

    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = cardTitle, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(
                text = "${invoices.size} invoices, $invoiceDetailsCount detail lines",
                style = MaterialTheme.typography.bodySmall
            )
            // Messages appear here, above the list, for as long as the view model holds them.
            uiState.error?.let { ErrorMessageCard(message = it) }
            uiState.successMessage?.let { SuccessMessageCard(message = it) }
            when {
                // Loading is checked first, so the spinner replaces the list even when invoices
                // are already present; only an empty list that is not loading says "No invoices".
                // A row for an invoice missing from either map shows 0.00 for that amount rather
                // than being skipped.
                isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                invoices.isEmpty() -> Text("No invoices")
                else -> invoices.forEach { invoice ->
                    InvoiceRow(
                        invoice = invoice,
                        amount = invoiceAmounts[invoice.id] ?: 0.0,
                        paid = invoicePaymentAmounts[invoice.id] ?: 0.0,
                        invoiceListViewModel = invoiceListViewModel
                    )
                }
            }
        }
    }
}

/**
 * An invoice's details and payments are read from the database when it is first opened.
 */
@Composable
private fun InvoiceRow(
    invoice: Invoice,
    amount: Double,
    paid: Double,
    invoiceListViewModel: InvoiceListViewModel
) {
    // Keyed on the invoice id, so if this row is recomposed with a different invoice, its expanded
    // flag and loaded lists start over.
    var expanded by remember(invoice.id) { mutableStateOf(false) }
    val details = remember(invoice.id) { mutableStateOf<List<InvoiceDetail>>(emptyList()) }
    val payments = remember(invoice.id) { mutableStateOf<List<InvoicePayment>>(emptyList()) }

    // Runs again whenever expanded flips, but reads only when it becomes true, so each reopening
    // fetches details and payments afresh. Payments are read after details, and collapsing during
    // the reads cancels the effect.
    LaunchedEffect(invoice.id, expanded) {
        if (expanded) {
            details.value = invoiceListViewModel.getInvoiceDetails(invoice.id)
            payments.value = invoiceListViewModel.getInvoicePayments(invoice.id)
        }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f).padding(vertical = 8.dp)) {
                // When the invoice has no short title, the line falls back to the competitions
                // text after the id.
                Text(
                    text = "#${invoice.id} ${invoice.shortTitle ?: invoice.competitions}",
                    fontWeight = FontWeight.Bold
                )
                Text(text = invoice.playerName, style = MaterialTheme.typography.bodySmall)
                Text(
                    text = "Due ${formatDate(invoice.dueDate)}: $${String.format("%.2f", amount)}, " +
                        "paid $${String.format("%.2f", paid)}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The icon button takes its own tap, so emailing does not also toggle the row.
            IconButton(onClick = { invoiceListViewModel.sendInvoiceEmail(invoice) }) {
                Icon(Icons.Default.Email, contentDescription = "Email invoice ${invoice.id}")
            }
        }
        // Collapsing keeps the lists, so on reopening, the previous details and payments show
        // until the new reads replace them.
        if (expanded) {
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                details.value.forEach { detail ->
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(detail.extraDetails, style = MaterialTheme.typography.bodyMedium)
                        Text("$${String.format("%.2f", detail.amount)}", style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // Gets the payments holder itself, so it shows whatever the effect above last wrote.
            with(InvoicePaymentsContent(payments)) { Content() }
        }
    }
}
