/*
 * Renders one row of a lazy invoice list. The invoice at the given index is looked up, and its
 * total and payments are read from two maps keyed by invoice id. The rounded balance then picks a
 * status label, a colour and whether the card gets an error border. The row shows the id, date,
 * amount paid, balance, status and an email button whose click action is built from the email
 * callback and this invoice. A divider follows each row whose invoice is not equal to the last
 * entry of the separate invoices list.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.ui.formatDate

class InvoiceItemContent(
    private val items: List<Invoice>,
    private val invoiceAmounts: Map<Long, Double>,
    private val invoicePaymentAmounts: Map<Long, Double>,
    private val invoices: List<Invoice>,
    private val onEmailInvoice: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
                // The index must lie within items, or this lookup throws.
                val invoice = items[index]
                // An id missing from either map counts as 0.0, so an invoice with no total and no
                // payments shows as Paid with a balance of 0.00.
                val amount = invoiceAmounts[invoice.id] ?: 0.0
                val paid = invoicePaymentAmounts[invoice.id] ?: 0.0
                // E.g. amount 120.0 and paid 50.0 give a balance of 70.0, shown as Owing with a
                // red border; paid 130.0 gives -10.0, shown as Overpaid.
                // Rounded to cents, so part payments whose sum differs by a rounding error settle.
                val balance = Math.round((amount - paid) * 100) / 100.0
                // Both whens test the same rounded balance in the same order, so the label and
                // colour always match: Paid uses primary, Owing uses error and Overpaid uses
                // tertiary.
                val statusText = when {
                    // Only a balance of 0.00 to the cent is Paid.
                    balance == 0.0 -> "Paid"
                    balance > 0.0 -> "Owing"
                    else -> "Overpaid"
                }
                val statusColor = when {
                    balance == 0.0 -> MaterialTheme.colorScheme.primary
                    balance > 0.0 -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.tertiary
                }
                // The card gets a 2 dp error-coloured border only when the status is Owing; Paid
                // and Overpaid rows have none.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    border = if (balance > 0.0) BorderStroke(
                        2.dp,
                        MaterialTheme.colorScheme.error
                    ) else null
                ) {
                    // The column weights sum to 2.6, and each column takes its share of the row.
                    // For example, the date column gets 0.6/2.6, about 23% of the width left after
                    // padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "#${invoice.id}",
                            modifier = Modifier.weight(0.4f),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = formatDate(invoice.invoiceDate),
                            modifier = Modifier.weight(0.6f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Paid and balance are printed with two decimals after a dollar sign, so a
                        // balance of -10.0 appears as $-10.00.
                        Text(
                            text = "$${String.format("%.2f", paid)}",
                            modifier = Modifier.weight(0.4f),
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.End
                        )
                        Text(
                            text = "$${String.format("%.2f", balance)}",
                            modifier = Modifier.weight(0.4f),
                            style = MaterialTheme.typography.bodyMedium,
                            color = statusColor,
                            textAlign = TextAlign.End
                        )
                        // The status label is centred in its column and shares the balance's
                        // colour.
                        Text(
                            text = statusText,
                            modifier = Modifier.weight(0.5f),
                            style = MaterialTheme.typography.bodyMedium,
                            color = statusColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        // Send email icon button
                        IconButton(
                            onClick = EmailInvoiceAction(onEmailInvoice, invoice),
                            modifier = Modifier.weight(0.3f)
                        ) {
                            // A glyph in a Text serves as the button's icon.
                            Text(
                                text = "✉️",
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
                // The divider is skipped only for an invoice equal to the last entry of invoices,
                // not of items, so placement follows that list.
                if (invoice != invoices.last()) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                }
    }
}
