/*
 * Reads all invoice payments from the DAO once, returning the first list its flow emits and
 * ignoring later updates.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.InvoicePayment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UnpaidPaymentsDeferred(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): List<InvoicePayment> {
        return viewModel.daoProvider.invoicePaymentDao.getAllPayments().first()
    }
}
