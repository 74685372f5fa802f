package au.com.norrilia.dvtta.data

import android.util.Log
import android.util.Patterns
import au.com.norrilia.dvtta.network.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Helper class for handling invoice email functionality
 */
class EmailHelper(
    private val dataRepository: DataRepository,
    private val dvttaPreferences: DvttaPreferences
) {
    /**
     * Starts with both messages null. Only setEmailState and clearEmailState change it;
     * emailInvoice never does.
     */
    private val _emailState = MutableStateFlow(EmailState())
    val emailState: StateFlow<EmailState> = _emailState.asStateFlow()

    companion object {
        private const val TAG = "EmailHelper"
    }

    /**
     * Sends an invoice email using the backend API
     * @param invoiceId The ID of the invoice to email
     * @param playerEmail The player's email address
     * @return EmailResult indicating success or failure
     */
    suspend fun emailInvoice(invoiceId: Long, playerEmail: String? = null): EmailResult {
        // Checks run in order, so a missing token is reported before any email problem, and
        // nothing is sent unless all checks pass. Any exception, including one from the network
        // call, becomes an Error instead of propagating.
        return try {
            val token = dvttaPreferences.getToken()
            if (token == null) {
                EmailResult.Error("No authentication token available")
            } else if (playerEmail == null) {
                EmailResult.Error("Player email address is not available")
            } else if (playerEmail.isBlank()) {
                EmailResult.Error("Player email address is empty")
            } else if (!isValidEmail(playerEmail)) {
                EmailResult.Error("Invalid email address format: $playerEmail")
            } else {
                // Only the invoice id goes into the request. playerEmail is validated above but
                // not passed on.
                val response = dataRepository.apiService.emailInvoice(
                    token = "Bearer $token",
                    invoiceId = invoiceId
                )
                
                if (response.success) {
                    EmailResult.Success(response.message ?: "Invoice email sent successfully")
                } else {
                    EmailResult.Error(response.message ?: "Failed to send invoice email")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error sending invoice email", e)
            EmailResult.Error("Error sending invoice email: ${e.message}")
        }
    }

    /**
     * Validates email format using Android's built-in pattern
     */
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Resets the email state
     */
    fun clearEmailState() {
        _emailState.value = EmailState()
    }

    /**
     * Sets the email state from an email result
     */
    fun setEmailState(result: EmailResult) {
        // Exactly one of successMessage and error is set; the other stays null.
        _emailState.value = when (result) {
            is EmailResult.Success -> EmailState(successMessage = result.message)
            is EmailResult.Error -> EmailState(error = result.message)
        }
    }
}
