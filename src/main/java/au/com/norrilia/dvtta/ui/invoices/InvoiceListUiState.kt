package au.com.norrilia.dvtta.ui.invoices

import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment

// UI state for the invoice list
data class InvoiceListUiState(
    val invoices: List<Invoice> = emptyList(),
    val isLoadingInvoices: Boolean = false,
    val invoiceDetailsCount: Int = 0,
    val invoiceAmounts: Map<Long, Double> = emptyMap(),
    val invoicePaymentAmounts: Map<Long, Double> = emptyMap(),
    val invoiceDetailsMap: Map<Long, List<InvoiceDetail>> = emptyMap(),
    val invoicePaymentsMap: Map<Long, List<InvoicePayment>> = emptyMap(),
    val error: String? = null,
    val successMessage: String? = null
)
