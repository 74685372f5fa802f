/*
 * Reads all invoice details from the DAO as one snapshot, taking the first list its flow emits.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UnpaidInvoiceDetailsDeferred(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): List<InvoiceDetail> {
        return viewModel.daoProvider.invoiceDetailDao.getAllInvoiceDetails().first()
    }
}
