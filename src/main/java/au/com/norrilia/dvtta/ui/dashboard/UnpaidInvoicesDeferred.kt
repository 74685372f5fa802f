/*
 * Reads the invoices for the view model's current player as one snapshot.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.Invoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UnpaidInvoicesDeferred(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): List<Invoice> {
        // viewModel.player must be set before this runs; if it is null, !! throws
        // NullPointerException.
        return viewModel.daoProvider.invoiceDao.getInvoicesForPlayer(viewModel.player!!.id).first()
    }
}
