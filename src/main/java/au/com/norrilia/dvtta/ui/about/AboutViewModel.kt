/*
 * Holds the Compose-observable state behind the About screen. This state covers flags that open
 * and close its dialogs, the progress and result of a Contact Us submission, and row counts read
 * from the local database tables. The UI reads each flag, but only this class can change it,
 * because the setters are private. The methods submitContactUs and loadTableCounts both run on
 * viewModelScope. Each sets a busy flag first and clears it in finally, so a failure never leaves
 * the UI stuck in a loading state. That busy flag also makes a second call return at once while a
 * run is still in progress.
 */
package au.com.norrilia.dvtta.ui.about

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.network.ContactUsRequest
import au.com.norrilia.dvtta.network.NetworkModule
import kotlinx.coroutines.launch

/**
 * daoProvider supplies the DAOs queried by loadTableCounts, and dvttaPreferences supplies the auth
 * token that submitContactUs sends.
 */
class AboutViewModel(
    private val daoProvider: DaoProvider,
    private val dvttaPreferences: DvttaPreferences
) : ViewModel() {
    // Show debug dialog
    var showDebugDialog by mutableStateOf(false)
        private set

    fun toggleDebugDialog() {}
    
    // Show table statistics dialog
    var showTableStatsDialog by mutableStateOf(false)
        private set

    fun toggleTableStatsDialog() {}
    
    // Show screen size debug dialog
    var showScreenSizeDebugDialog by mutableStateOf(false)
        private set

    /**
     * Flips the flag, so two calls return it to its starting value.
     */
    fun toggleScreenSizeDebugDialog() {
        showScreenSizeDebugDialog = !showScreenSizeDebugDialog
    }
    
    // Show SMS test dialog
    var showSmsTestDialog by mutableStateOf(false)
        private set

    fun toggleSmsTestDialog() {
        showSmsTestDialog = !showSmsTestDialog
    }
    
    // Show Contact Us dialog
    var showContactUsDialog by mutableStateOf(false)
        private set
    
    /**
     * True only while a submission coroutine is running; submitContactUs checks it to reject
     * overlapping submissions.
     */
    var isSubmittingContactUs by mutableStateOf(false)
        private set
    
    /**
     * Set only after a successful submission, and null means there is no message to show. Failures
     * go to the onError callback instead of this field.
     */
    var contactUsSubmitMessage by mutableStateOf<String?>(null)
        private set
    
    /**
     * Closing the dialog also drops any success message, so reopening it does not show the
     * previous submission's text.
     */
    fun toggleContactUsDialog() {
        showContactUsDialog = !showContactUsDialog
        if (!showContactUsDialog) {
            contactUsSubmitMessage = null
        }
    }
    
    fun clearContactUsMessage() {
        contactUsSubmitMessage = null
    }
    
    fun submitContactUs(
        commentType: String,
        comments: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Returns without calling either callback when a submission is already running.
        if (isSubmittingContactUs) return
        
        viewModelScope.launch {
            // Clears any earlier message before sending, so stale text is not shown while the
            // request is in flight.
            isSubmittingContactUs = true
            contactUsSubmitMessage = null
            
            try {
                val token = dvttaPreferences.getToken()
                // Without a token no request is sent. onError fires, and the finally block still
                // resets the busy flag.
                if (token == null) {
                    onError("No authentication token available")
                    return@launch
                }
                
                // currentUser may be null. In that case id, email and name go into the request as
                // nulls rather than stopping the submission.
                val currentUser = UserConstants.currentUser.value
                val request = ContactUsRequest(
                    currentUser?.id,
                    currentUser?.email,
                    currentUser?.name,
                    commentType,
                    comments,
                    "Android",
                    "1.27.0"
                )

                // Send with Authorization header
                val response = NetworkModule.apiService.contactUs("Bearer $token", request)
                
                // In both branches the server's message takes precedence over the fallback text.
                // For example, a success with a null message shows "Thank you for your feedback!".
                if (response.success) {
                    contactUsSubmitMessage = response.message ?: "Thank you for your feedback!"
                    onSuccess()
                } else {
                    onError(response.message ?: "Failed to submit feedback")
                }
            } catch (e: Exception) {
                // Any exception from the token lookup or the network call lands here. The text
                // passed on always carries the "Network error:" prefix, so a null e.message gives
                // "Network error: null".
                Log.e("AboutViewModel", "Error submitting contact us", e)
                onError("Network error: ${e.message}")
            } finally {
                // Runs on every path, including the early return for a missing token.
                isSubmittingContactUs = false
            }
        }
    }
    
    // Show database tables dialog
    var showDatabaseTablesDialog by mutableStateOf(false)
        private set

    fun toggleDatabaseTablesDialog() {
        showDatabaseTablesDialog = !showDatabaseTablesDialog
    }

    // Database table names
    val databaseTables = listOf(
        "user",
        "all_players",
        "handicaps",
        "sections",
        "competitions",
        "fixture_head",
        "fixture_details",
        "fixture_home_players",
        "fixture_away_players",
        "player_ladder",
        "team_ladder",
        "player_invoices",
        "invoice_details",
        "invoice_payments",
        "player_results",
        "team_results",
        "finals_player_rubber",
        "finals_player_game",
        "finals_doubles"
    )

    // Table count data
    private var _tableCounts by mutableStateOf<List<TableCount>>(emptyList())
    /**
     * Read-only view over the private state, so only loadTableCounts can replace the list.
     */
    val tableCounts: List<TableCount> get() = _tableCounts
    
    // Loading state for table counts
    private var _isLoadingTableCounts by mutableStateOf(false)
    val isLoadingTableCounts: Boolean get() = _isLoadingTableCounts

    // Data class to hold table count information
    data class TableCount(
        val tableName: String,
        val count: Int
    )

    /**
     * Queries nineteen DAOs one after another and publishes the whole list at once. If any count
     * call throws, no partial list is shown; tableCounts becomes empty instead.
     */
    fun loadTableCounts() {
        // Don't reload if already loading
        if (_isLoadingTableCounts) return
        
        viewModelScope.launch {
            _isLoadingTableCounts = true
            try {
                val counts = mutableListOf<TableCount>()
                
                // Load counts for each table
                counts.add(TableCount("User", daoProvider.userDao.getUserCount()))
                counts.add(TableCount("AllPlayers", daoProvider.allPlayersDao.getAllPlayersCount()))
                counts.add(TableCount("Handicap", daoProvider.handicapDao.getHandicapCount()))
                counts.add(TableCount("Section", daoProvider.sectionDao.getSectionCount()))
                counts.add(TableCount("Competition", daoProvider.competitionDao.getCompetitionCount()))
                counts.add(TableCount("FixtureHead", daoProvider.fixtureHeadDao.getFixtureHeadCount()))
                counts.add(TableCount("FixtureDetail", daoProvider.fixtureDetailDao.getFixtureDetailCount()))
                counts.add(TableCount("FixtureHomePlayer", daoProvider.fixtureHomePlayerDao.getFixtureHomePlayerCount()))
                counts.add(TableCount("FixtureAwayPlayer", daoProvider.fixtureAwayPlayerDao.getFixtureAwayPlayerCount()))
                counts.add(TableCount("PlayerLadder", daoProvider.playerLadderDao.getPlayerLadderCount()))
                counts.add(TableCount("TeamLadder", daoProvider.teamLadderDao.getTeamLadderCount()))
                counts.add(TableCount("Invoice", daoProvider.invoiceDao.getInvoiceCount()))
                counts.add(TableCount("InvoiceDetail", daoProvider.invoiceDetailDao.getInvoiceDetailCount()))
                counts.add(TableCount("InvoicePayment", daoProvider.invoicePaymentDao.getPaymentCount()))
                counts.add(TableCount("PlayerResults", daoProvider.playerResultsDao.getPlayerResultsCount()))
                counts.add(TableCount("TeamResults", daoProvider.teamResultsDao.getTeamResultsCount()))
                counts.add(TableCount("FinalsPlayerRubber", daoProvider.finalsPlayerRubberDao.getFinalsPlayerRubberCount()))
                counts.add(TableCount("FinalsPlayerGame", daoProvider.finalsPlayerGameDao.getFinalsPlayerGameCount()))
                counts.add(TableCount("FinalsDoubles", daoProvider.finalsDoublesDao.getFinalsDoublesCount()))
                
                // Assigning a new list, rather than changing one in place, is what notifies
                // Compose observers.
                _tableCounts = counts
            } catch (e: Exception) {
                Log.e("AboutViewModel", "Error loading table counts", e)
                _tableCounts = emptyList()
            } finally {
                _isLoadingTableCounts = false
            }
        }
    }
}
