/*
 * Passes the invoice's id to an optional callback when invoked; a null callback does nothing.
 */
package au.com.norrilia.dvtta.ui.ladder

import au.com.norrilia.dvtta.data.tables.Invoice

class EmailInvoiceAction(
    private val onEmailInvoice: ((Long) -> Unit)?,
    private val invoice: Invoice
) : () -> Unit {
    override operator fun invoke() {
        onEmailInvoice?.invoke(invoice.id)
    }
}
