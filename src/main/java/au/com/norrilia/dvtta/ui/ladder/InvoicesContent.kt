/*
 * Renders a titled invoice table inside a caller's column: a header row, a divider, then a
 * height-capped lazy list with one row per invoice. Each row looks up the invoice's total in
 * invoiceAmounts and its payments in invoicePaymentAmounts by id, with zero standing in for a
 * missing entry. The owing figure and the status dot are both derived from those two numbers.
 * Header and body cells use the same weights in the same order, which is what keeps the columns
 * aligned. The composable holds no state and reports taps only through onEmailInvoice.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import au.com.norrilia.dvtta.data.tables.Invoice

/**
 * Declared as a ColumnScope extension, so it can only be called from inside a Column's content;
 * the caller supplies the data and both maps, keyed by invoice id.
 */
@Composable
fun ColumnScope.InvoicesContent(
    invoices: List<Invoice>,
    invoiceAmounts: Map<Long, Double>,
    invoicePaymentAmounts: Map<Long, Double>,
    onEmailInvoice: (Long) -> Unit
) {
    // The 12 dp padding wraps the title, header, divider and list alike.
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            "Invoices",
            modifier = Modifier.padding(bottom = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )

        // Header row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The six header weights sum to 2.6 (0.4+0.6+0.4+0.4+0.5+0.3), so this cell gets about
            // 0.4/2.6 ≈ 15% of the row width; changing a weight here needs the same change in the
            // matching body cell.
            Text(
                "Invoice #",
                modifier = Modifier.weight(0.4f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "Date",
                modifier = Modifier.weight(0.6f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "Paid",
                modifier = Modifier.weight(0.4f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "Owing",
                modifier = Modifier.weight(0.4f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "Status",
                modifier = Modifier.weight(0.5f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                "Action",
                modifier = Modifier.weight(0.3f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The bottom padding adds space between the divider and the first row, on top of the
        // list's own 4 dp spacing between rows.
        HorizontalDivider(modifier = Modifier.padding(bottom = 8.dp))

        // Scrollable invoice list
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.heightIn(max = 300.dp)  // Limit height for scrolling
        ) {
            // Rows follow the order of the invoices list as passed in; no key is given, so each
            // row is identified by its position in the list.
            items(invoices) { invoice ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The id is shown raw, prefixed with "#", with no padding or formatting.
                    Text(
                        "#${invoice.id}",
                        modifier = Modifier.weight(0.4f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // invoiceDate is displayed exactly as stored, so any date formatting must
                    // happen before it reaches this list.
                    Text(
                        invoice.invoiceDate,
                        modifier = Modifier.weight(0.6f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // This shows the invoicePaymentAmounts value for the id, or $0 when the id has
                    // no entry. "%.0f" rounds half up to whole dollars, so 12.5 shows as $13, and
                    // the default locale sets the digits.
                    Text(
                        String.format("$%.0f", invoicePaymentAmounts[invoice.id] ?: 0.0),
                        modifier = Modifier.weight(0.4f),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Amount Owing
                    val invoiceAmount = invoiceAmounts[invoice.id] ?: 0.0
                    // This is the same lookup the Paid cell performs, so the two always agree.
                    val paidAmount = invoicePaymentAmounts[invoice.id] ?: 0.0
                    // Clamping hides overpayment: a total of 100 with 120 paid gives -20, which
                    // shows as $0, while the dot below still turns orange because the raw
                    // difference is not zero.
                    val amountOwing = (invoiceAmount - paidAmount).coerceAtLeast(0.0)
                    // Owing is rounded to whole dollars but the dot compares to the cent, so a
                    // balance of 0.40 shows $0 beside an orange dot.
                    Text(
                        String.format("$%.0f", amountOwing),
                        modifier = Modifier.weight(0.4f),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Status indicator
                    Row(
                        modifier = Modifier.weight(0.5f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Blue when the balance is zero to the cent (Paid, as InvoiceItemContent
                        // labels it); owing or overpaid gives orange.
                        Box(
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(if (Math.round((invoiceAmount - paidAmount) * 100) == 0L) Color(0xFF386091) else Color(0xFFE67E22)) // blue or orange
                        )
                    }
                    // Action indicator
                    Row(
                        modifier = Modifier
                            .weight(0.3f)
                            .clickable { onEmailInvoice(invoice.id) },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The tap target is the whole Action cell set up above, not just this
                        // glyph, and it passes only the invoice id to onEmailInvoice.
                        Text(
                            "⋮",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        }
    }
}
