/*
 * Renders a "Payments" section that lists each invoice payment as a full-width card in the
 * tertiary container colour. The list comes from a MutableState the caller owns, and Content reads
 * its value during composition, so replacing the list redraws the section. Each card's inner
 * layout comes from an InvoicePaymentContent built for that payment.
 */
package au.com.norrilia.dvtta.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import au.com.norrilia.dvtta.data.tables.InvoicePayment

internal class InvoicePaymentsContent(private val invoicePayments: MutableState<List<InvoicePayment>>) {
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(12.dp))
        {
            Text("Payments",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // When the list is empty, only the title and its spacer show.
            invoicePayments.value.forEach { inv ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)
                )
                {
                    // Inside with, the new InvoicePaymentContent is the receiver, so Content here
                    // calls that object's renderer for this payment.
                    with(InvoicePaymentContent(inv)) {
                        Content()
                    }
                }
                // This runs after every card, including the last, so the list always ends with an
                // 8dp gap.
                Spacer(modifier = Modifier.height(8.dp))

            }
        }
    }
}
