/*
 * Holds the admin screen state and owns an invoice list model built from the same DAO provider;
 * creating this model starts loading all invoices.
 */
package au.com.norrilia.dvtta.ui.admin

import androidx.lifecycle.ViewModel

import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.ui.invoices.InvoiceListViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AdminViewModel(
    private val daoProvider: DaoProvider
) : ViewModel() {
    private val _uiState = MutableStateFlow(AdminUiState())
    val uiState: StateFlow<AdminUiState> = _uiState.asStateFlow()
    /**
     * This is declared before init because initialisers run in declaration order, and loadInvoices
     * needs it to exist.
     */
    val invoiceListViewModel = InvoiceListViewModel(daoProvider)
    init {
        loadInvoices()
    }
    fun loadInvoices() {
        invoiceListViewModel.loadAllInvoices()
    }
}
