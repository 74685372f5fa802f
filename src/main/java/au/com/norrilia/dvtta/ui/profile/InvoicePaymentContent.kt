/*
 * Draws one invoice payment as a single full-width row, with the formatted paid date and payment
 * type on the left and the amount on the right. Content is an extension on ColumnScope, so callers
 * draw it from inside a Column, for example through with(...).
 */
package au.com.norrilia.dvtta.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import au.com.norrilia.dvtta.data.tables.InvoicePayment
import au.com.norrilia.dvtta.ui.formatDate

/**
 * One payment: its date and type, and the amount paid.
 */
internal class InvoicePaymentContent(private val payment: InvoicePayment) {
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text("${formatDate(payment.paidDate)} (${payment.type})", style = MaterialTheme.typography.bodyMedium)
            // The amount is shown with two decimals, so 20.0 shows as $20.00.
            Text("$${String.format("%.2f", payment.paidAmount)}", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
