/*
 * Holds one invoice's owing and paid amounts, preformatted due date, and overdue and paid flags.
 */
package au.com.norrilia.dvtta.ui.dashboard

data class InvoiceInfo(
    val id: Long,
    val description: String,
    val amountOwing: Double,
    val amountPaid: Double,
    val dueDate: String, // Formatted as String
    val isOverdue: Boolean,
    val isPaid: Boolean = false
)
