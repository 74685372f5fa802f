/*
 * Bundles one invoice with lists of its detail lines and payments.
 */
package au.com.norrilia.dvtta.data.tables

/**
 * Nothing here checks that each item's invoiceID equals invoice.id.
 */
data class InvoiceWithDetails(
    val invoice: Invoice,
    val details: List<InvoiceDetail>,
    val payments: List<InvoicePayment>
)
