/*
 * Keeps the invoice list screen's state in one StateFlow and fills it from the DAOs reached
 * through daoProvider. Each load takes one snapshot of every invoice detail and payment and works
 * out per-invoice totals and groupings from it. It then keeps collecting the invoice query, for
 * one player or for all, and republishes the list with those same snapshot totals on each
 * emission. Both loads share one job slot, so starting either cancels the other. Emailing needs
 * initializeEmailHelper to have run first, and messages stay in the state until the clear methods
 * reset them.
 */
package au.com.norrilia.dvtta.ui.invoices

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.EmailHelper
import au.com.norrilia.dvtta.data.EmailResult
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import au.com.norrilia.dvtta.network.DataRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InvoiceListViewModel(
    private val daoProvider: DaoProvider
) : ViewModel() {
    /**
     * Every update copies the current value, so fields that a copy does not name keep whatever
     * earlier calls set.
     */
    private val _uiState = MutableStateFlow(InvoiceListUiState())
    val uiState: StateFlow<InvoiceListUiState> = _uiState.asStateFlow()
    
    /**
     * Set only by initializeEmailHelper. sendInvoiceEmail checks isInitialized before using it.
     */
    private lateinit var emailHelper: EmailHelper

    // The one running load. Starting another cancels it, so an earlier player's invoices no longer
    // overwrite the list.
    private var loadJob: Job? = null

    /**
     * Must be called before sendInvoiceEmail. Calling it again replaces the helper.
     */
    fun initializeEmailHelper(dataRepository: DataRepository, dvttaPreferences: DvttaPreferences) {
        emailHelper = EmailHelper(dataRepository, dvttaPreferences)
    }

    fun loadInvoicesForPlayer(playerId: Long) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // The error field is not reset here, so an earlier error message survives a new
                // load until clearError runs.
                _uiState.value = _uiState.value.copy(isLoadingInvoices = true)
                
                // Load total invoice detail count
                val totalDetailsCount = daoProvider.invoiceDetailDao.getInvoiceDetailCount()
                
                // Load all invoice details and payments for calculations
                val allInvoiceDetails = daoProvider.invoiceDetailDao.getAllInvoiceDetails().first()
                // first() takes a single snapshot. Details or payments added later do not change
                // the totals until a load runs again, even though the invoice list itself keeps
                // updating.
                val allInvoicePayments = daoProvider.invoicePaymentDao.getAllPayments().first()
                
                // Calculate amounts for each invoice
                val invoiceAmounts = allInvoiceDetails
                    .filter { !it.ignoreMe } // Exclude ignored items
                    .groupBy { it.invoiceID }
                    .mapValues { (_, details) -> details.sumOf { it.amount } }
                
                // Payments are not filtered by ignoreMe. Example: details of 50 and 30, with the
                // 30 marked ignoreMe, plus payments of 20 and 10 give an invoiceAmounts entry of
                // 50 and an invoicePaymentAmounts entry of 30. An invoice with no rows has no key
                // in these maps at all, rather than a 0 entry.
                val invoicePaymentAmounts = allInvoicePayments
                    .groupBy { it.invoiceID }
                    .mapValues { (_, payments) -> payments.sumOf { it.paidAmount } }
                
                // Group invoice details and payments by invoice ID
                val invoiceDetailsMap = allInvoiceDetails.groupBy { it.invoiceID }
                // Unlike invoiceAmounts, invoiceDetailsMap keeps ignored details, so its lists can
                // hold items that the totals leave out.
                val invoicePaymentsMap = allInvoicePayments.groupBy { it.invoiceID }
                
                // collect suspends for as long as the flow stays open, so this coroutine lives
                // until loadJob is cancelled or viewModelScope ends. Each emission replaces the
                // invoices but reuses the snapshot maps built above.
                daoProvider.invoiceDao.getInvoicesForPlayer(playerId).collect { invoices ->
                    _uiState.value = _uiState.value.copy(
                        isLoadingInvoices = false,
                        invoices = invoices,
                        invoiceDetailsCount = totalDetailsCount,
                        invoiceAmounts = invoiceAmounts,
                        invoicePaymentAmounts = invoicePaymentAmounts,
                        invoiceDetailsMap = invoiceDetailsMap,
                        invoicePaymentsMap = invoicePaymentsMap
                    )
                }
            } catch (e: Exception) {
                // Rethrowing lets a load cancelled by a newer one end as cancelled. Without it,
                // the cancellation would be shown to the user as a load error.
                if (e is CancellationException) throw e
                Log.e("InvoiceListViewModel", "Error loading player invoices", e)
                _uiState.value = _uiState.value.copy(
                    isLoadingInvoices = false,
                    error = "Error loading invoices: ${e.message}"
                )
            }
        }
    }

    /**
     * Works like loadInvoicesForPlayer but collects every invoice. Because it shares loadJob,
     * switching between the two views cancels the running load.
     */
    fun loadAllInvoices() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoadingInvoices = true)
                
                // Load total invoice detail count
                val totalDetailsCount = daoProvider.invoiceDetailDao.getInvoiceDetailCount()
                
                // Load all invoice details and payments for calculations
                val allInvoiceDetails = daoProvider.invoiceDetailDao.getAllInvoiceDetails().first()
                val allInvoicePayments = daoProvider.invoicePaymentDao.getAllPayments().first()
                
                // Calculate amounts for each invoice
                val invoiceAmounts = allInvoiceDetails
                    .filter { !it.ignoreMe } // Exclude ignored items
                    .groupBy { it.invoiceID }
                    .mapValues { (_, details) -> details.sumOf { it.amount } }
                
                val invoicePaymentAmounts = allInvoicePayments
                    .groupBy { it.invoiceID }
                    .mapValues { (_, payments) -> payments.sumOf { it.paidAmount } }
                
                // Group invoice details and payments by invoice ID
                val invoiceDetailsMap = allInvoiceDetails.groupBy { it.invoiceID }
                val invoicePaymentsMap = allInvoicePayments.groupBy { it.invoiceID }
                
                daoProvider.invoiceDao.getAllInvoices().collect { invoices ->
                    _uiState.value = _uiState.value.copy(
                        isLoadingInvoices = false,
                        invoices = invoices,
                        invoiceDetailsCount = totalDetailsCount,
                        invoiceAmounts = invoiceAmounts,
                        invoicePaymentAmounts = invoicePaymentAmounts,
                        invoiceDetailsMap = invoiceDetailsMap,
                        invoicePaymentsMap = invoicePaymentsMap
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.e("InvoiceListViewModel", "Error loading all invoices", e)
                _uiState.value = _uiState.value.copy(
                    isLoadingInvoices = false,
                    error = "Error loading invoices: ${e.message}"
                )
            }
        }
    }

    /**
     * A one-shot read of the first emission. The result is returned to the caller and not stored
     * in uiState.
     */
    suspend fun getInvoiceDetails(invoiceId: Long): List<InvoiceDetail> {
        return daoProvider.invoiceDetailDao.getInvoiceDetailsByInvoiceId(invoiceId).first()
    }

    /**
     * A one-shot read like getInvoiceDetails, for payments. It leaves uiState untouched.
     */
    suspend fun getInvoicePayments(invoiceId: Long): List<InvoicePayment> {
        return daoProvider.invoicePaymentDao.getPaymentsByInvoiceId(invoiceId).first()
    }

    /**
     * Not tracked by loadJob, so sends run independently of loads and of each other.
     */
    fun sendInvoiceEmail(invoice: Invoice) {
        viewModelScope.launch {
            try {
                // Checking isInitialized avoids the exception that reading an unset lateinit
                // property throws. The problem is reported through uiState instead.
                if (!this@InvoiceListViewModel::emailHelper.isInitialized) {
                    _uiState.value = _uiState.value.copy(
                        error = "Email functionality not initialized"
                    )
                    return@launch
                }
                
                // A missing player and a blank email both lead to the same error message below.
                val player = daoProvider.allPlayersDao.getPlayerById(invoice.playerID).first()
                val playerEmail = player?.email
                
                if (playerEmail.isNullOrBlank()) {
                    _uiState.value = _uiState.value.copy(
                        error = "Player email address not found. Please ensure the player has a valid email address."
                    )
                    return@launch
                }
                
                // Success writes only successMessage and Error writes only error. Neither branch
                // clears the other field.
                when (val result = emailHelper.emailInvoice(invoice.id, playerEmail)) {
                    is EmailResult.Success -> {
                        _uiState.value = _uiState.value.copy(
                            successMessage = result.message
                        )
                    }
                    is EmailResult.Error -> {
                        _uiState.value = _uiState.value.copy(
                            error = result.message
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the DAO or the helper ends here as an error message and
                // does not propagate.
                Log.e("InvoiceListViewModel", "Error sending invoice email", e)
                _uiState.value = _uiState.value.copy(
                    error = "Error sending email: ${e.message}"
                )
            }
        }
    }

    /**
     * The UI calls this after showing the error. Otherwise the message persists across loads and
     * sends.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * Pairs with clearError for the success text set by sendInvoiceEmail.
     */
    fun clearSuccessMessage() {
        _uiState.value = _uiState.value.copy(successMessage = null)
    }
}
