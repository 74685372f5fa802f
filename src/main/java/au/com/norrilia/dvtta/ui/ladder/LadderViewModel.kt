package au.com.norrilia.dvtta.ui.ladder

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.Constants
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.EmailHelper
import au.com.norrilia.dvtta.data.EmailResult
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.FinalsDoubles
import au.com.norrilia.dvtta.data.tables.FinalsPlayerGame
import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.FixtureHead
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import au.com.norrilia.dvtta.network.DataRepository
import au.com.norrilia.dvtta.network.DataUpdateHelper
import au.com.norrilia.dvtta.network.DataUpdateResult
import au.com.norrilia.dvtta.ui.shared.DirtyRecordsInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * ViewModel for the Ladder screen.
 *
 * Manages logic for:
 * - Multi-tab data loading (Players, Teams, Finals)
 * - Section selection (filtering ladder data)
 * - Data synchronization (download/upload)
 * - Player detail and invoice management
 * - Handicap and contact updates
 *
 * All database access is proxied through [DaoProvider], while network/sync operations use [DataRepository] and [DataUpdateHelper].
 */
class LadderViewModel(
    private val daoProvider: DaoProvider,
    private val dataRepository: DataRepository,
    private val dvttaPreferences: DvttaPreferences
) : ViewModel() {

    private val emailHelper = EmailHelper(dataRepository, dvttaPreferences)

    private val dataUpdateHelper = DataUpdateHelper(
        daoProvider = daoProvider,
        dvttaPreferences = dvttaPreferences,
        apiService = dataRepository.apiService
    )

    /**
     * viewModelScope runs on the main dispatcher, and each read-copy-write of _uiState.value has
     * no suspension point, so launched coroutines interleave only between updates and never lose a
     * field another one just set.
     */
    private val _uiState = MutableStateFlow(LadderUiState())
    val uiState: StateFlow<LadderUiState> = _uiState.asStateFlow()

    /**
     * Mirrors availableSections in the UI state; every path through loadPlayerSections assigns
     * both together.
     */
    private var playerSections: List<Long> = emptyList()

    /**
     * Email and mobile edits each read the player row and write it back whole; taking turns keeps
     * one from writing over the other when the dialog saves both at once.
     */
    private val playerEdits = Mutex()

    companion object {
        private const val TAG = "LadderViewModel"
    }

    init {
        // Both steps run in order in one coroutine. No ladder rows load here; they arrive once a
        // section is selected or after a download.
        viewModelScope.launch {
            checkForPendingChanges()
            loadPlayerSections()
        }
    }

    /**
     * Checks whether there are locally-modified records that need to be synced
     * to the remote API. Called during initialisation and after any local edit.
     */
    private suspend fun checkForPendingChanges() {
        try {
            // first() takes one snapshot of each Flow instead of collecting it, so
            // hasUnsyncedChanges does not follow later database writes; every local edit and
            // reload calls this again.
            val updatedHandicaps = daoProvider.handicapDao.getUpdatedHandicaps().first()
            val updatedPlayers = daoProvider.allPlayersDao.getUpdatedPlayers().first()
            val updatedTeamResults = daoProvider.teamResultsDao.getUpdatedTeamResults().first()
            val updatedPlayerResults = daoProvider.playerResultsDao.getUpdatedPlayerResults().first()

            val hasPendingChanges = updatedHandicaps.isNotEmpty() ||
                    updatedPlayers.isNotEmpty() ||
                    updatedTeamResults.isNotEmpty() ||
                    updatedPlayerResults.isNotEmpty()

            // If any query throws, this is skipped and hasUnsyncedChanges keeps its previous
            // value.
            _uiState.value = _uiState.value.copy(hasUnsyncedChanges = hasPendingChanges)

        } catch (e: Exception) {
            Log.e(TAG, "Error checking for pending changes", e)
        }
    }

    /**
     * Loads the sections a player is registered in. If not a player it shows all ladders
     * If a player is playing as a team then the team ladder is also retreved.
     */
    private suspend fun loadPlayerSections() {
        try {
            val player = UserConstants.currentPlayer.value
            // With no current player the section list is empty, not every section.
            if (player == null) {
                Log.d(TAG, "No player found, cannot load sections")
                playerSections = emptyList()
                _uiState.value = _uiState.value.copy(availableSections = playerSections)
                return
            }

            val playerId = player.id

            // First get all player ladder entries for this player
            val playerLadderEntries = daoProvider.playerLadderDao.getAllPlayerLadder().first()
            // Example: rows for this player in sections 3, 3 and 5 give [3, 5].
            val playerLadderSections = playerLadderEntries
                .filter { it.playerID == playerId }
                .map { it.sectionID }
                .distinct()

            // Also get team ladder entries where this player belongs to a team in that section
            val allTeamLadderEntries = daoProvider.teamLadderDao.getAllTeamLadder().first()
            // A team row is kept when this player has a player-ladder row, in any of the player's
            // own sections, whose teamName equals the row's teamName. The team row's sectionID is
            // not compared with that section.
            val teamLadderEntries = allTeamLadderEntries.mapNotNull { teamLadder ->
                // Check if this player belongs to this team in this section
                playerLadderSections.forEach { sectionId ->
                    val playerInTeamCheck = daoProvider.playerLadderDao.getAllPlayerLadder().first()
                        .any { it.playerID == playerId &&
                               it.sectionID == sectionId &&
                               it.teamName == teamLadder.teamName }
                    if (playerInTeamCheck) {
                        // Returning from the lambda ends the forEach at the first matching section
                        // and keeps this team row.
                        return@mapNotNull teamLadder
                    }
                }
                // No section matched, so mapNotNull drops this team row.
                null
            }.distinct()


            // Combine both sets of section IDs
            val teamLadderSections = teamLadderEntries.map { it.sectionID }

            // Player sections come first, then team sections, and distinct keeps the first
            // occurrence. Example: [3, 5] + [5, 7] gives [3, 5, 7].
            playerSections = (playerLadderSections + teamLadderSections).distinct()
            _uiState.value = _uiState.value.copy(
                availableSections = playerSections
            )

        } catch (e: Exception) {
            // Any failure leaves an empty section list rather than the previous one.
            Log.e(TAG, "Error loading player sections", e)
            playerSections = emptyList()
            _uiState.value = _uiState.value.copy(
                availableSections = playerSections
            )
        }
    }

    /**
     * Loads ladder data for all sections, then refreshes the pending-changes check.
     * Used as a fallback if no section is selected.
     */
    private fun loadAllLadderData() {
        viewModelScope.launch {
            try {
                // Load player ladder data for all sections
                _uiState.value = _uiState.value.copy(
                    isLoading = true,
                    currentPlayer = UserConstants.currentPlayer.value
                )
                // Unfiltered: rows from every section, which is why handicaps are not reloaded
                // here.
                val allPlayerLadders = daoProvider.playerLadderDao.getAllPlayerLadder().first()

                Log.d(TAG, "loadAllLadderData: loaded ${allPlayerLadders.size} total player ladders")
                // Player rows are published before team rows are read, so while isLoading is true
                // the new player rows can sit beside the old team rows.
                _uiState.value = _uiState.value.copy(playerLadderData = allPlayerLadders)

                // Load team ladder data for all sections
                val allTeamLadders = daoProvider.teamLadderDao.getAllTeamLadder().first()
                Log.d(TAG, "loadAllLadderData: loaded ${allTeamLadders.size} total team ladders")
                _uiState.value = _uiState.value.copy(teamLadderData = allTeamLadders)

                _uiState.value = _uiState.value.copy(isLoading = false)

                // Check for pending changes
                checkForPendingChanges()

            } catch (e: Exception) {
                Log.e(TAG, "Error loading all ladder data", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to load ladder data: ${e.message}"
                )
            }
        }
    }

    /**
     * Switches the active tab (0=players, 1=teams, 2=finals).
     * Loads finals data on-demand when the finals tab is selected.
     */
    fun setSelectedTab(tabIndex: Int) {
        // Tab 2 reloads finals on every selection. Tabs 0 and 1 only change the index and reuse
        // rows already loaded.
        _uiState.value = _uiState.value.copy(selectedTab = tabIndex)

        // Load finals data when Finals tab is selected (index 2)
        if (tabIndex == 2) {
            loadFinalsData()
        }
    }

    /**
     * Clears the current error message from the UI state.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * Clears any success message from the UI state.
     */
    fun clearSuccessMessage() {
        _uiState.value = _uiState.value.copy(successMessage = null)
    }

    /**
     * Starts the data download flow. Checks for local dirty records first;
     * if any exist, sets [showDownloadConfirmation] so the UI can warn the user.
     */
    fun downloadData() {
        viewModelScope.launch {
            try {
                val dirtyRecordsInfo = getDirtyRecordsInfo()
                // With dirty records nothing is downloaded until the dialog calls confirmDownload.
                // cancelDownload only hides the dialog.
                if (dirtyRecordsInfo.hasAnyDirtyData) {
                    // Show confirmation dialog
                    _uiState.value = _uiState.value.copy(
                        showDownloadConfirmation = true,
                        dirtyRecordsInfo = dirtyRecordsInfo
                    )
                } else {
                    // No dirty data, proceed with download
                    confirmDownload()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error checking dirty data", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error checking data: ${e.message}"
                )
            }
        }
    }

    /**
     * Same four queries as checkForPendingChanges, counted rather than tested. Exceptions are not
     * caught here and reach downloadData's handler.
     */
    private suspend fun getDirtyRecordsInfo(): DirtyRecordsInfo {
        val updatedTeamResults = daoProvider.teamResultsDao.getUpdatedTeamResults().first()
        val updatedPlayerResults = daoProvider.playerResultsDao.getUpdatedPlayerResults().first()
        val updatedPlayers = daoProvider.allPlayersDao.getUpdatedPlayers().first()
        val updatedHandicaps = daoProvider.handicapDao.getUpdatedHandicaps().first()

        return DirtyRecordsInfo(
            teamResultsCount = updatedTeamResults.size,
            playerResultsCount = updatedPlayerResults.size,
            allPlayersCount = updatedPlayers.size,
            handicapsCount = updatedHandicaps.size
        )
    }

    /**
     * Executes the actual download after user confirmation. Fetches fresh data,
     * then reloads the current section or all ladder data depending on selection state.
     */
    fun confirmDownload() {
        viewModelScope.launch {
            try {
                // Hide dialog, clear messages and show loading indicator immediately
                _uiState.value = _uiState.value.copy(
                    showDownloadConfirmation = false,
                    isLoading = true,
                    errorMessage = null,
                    successMessage = null
                )

                // Messages are cleared before the request, so the outcome shown afterwards is from
                // this download.
                val downloadResult = dataRepository.downloadData()

                // Result.fold is inline, so the suspend calls inside its lambdas run in this
                // coroutine. On success the message stays for 5 seconds, then whatever
                // successMessage is present is cleared, even one set by another action meanwhile.
                downloadResult.fold(
                    onSuccess = { result ->
                        // After downloading new data, refresh current section or reload all data
                        val currentSectionId = _uiState.value.selectedSectionId
                        Log.d(TAG, "After download - current section ID: $currentSectionId")

                        if (currentSectionId != null) {
                            Log.d(TAG, "Reloading ladder data for section: $currentSectionId")

                            // This launches its own coroutine and returns at once. It clears
                            // isLoading when its rows are ready, while the steps below run without
                            // waiting for it.
                            loadLadderForSelection(currentSectionId)
                        } else {
                            // If no section selected, load all ladder data
                            Log.d(TAG, "No section selected, loading all ladder data")
                            loadAllLadderData()
                        }

                        // Check for pending changes and reload player sections
                        checkForPendingChanges()
                        loadPlayerSections()


                        // If finals tab is currently active, reload finals data
                        if (_uiState.value.selectedTab == 2) {

                            // Only reloaded when tab 2 is active. Otherwise finals load the next
                            // time that tab is chosen.
                            loadFinalsData()
                        }

                        // Show success message
                        _uiState.value = _uiState.value.copy(
                            successMessage = "Data downloaded successfully"
                        )

                        // Auto-dismiss the success message after 5 seconds
                        delay(Constants.SUCCESS_DISPLAY_TIME_MS)
                        _uiState.value = _uiState.value.copy(successMessage = null)
                    },
                    onFailure = { error ->
                        Log.e(TAG, "Error downloading data", error)
                        _uiState.value = _uiState.value.copy(
                            errorMessage = "Error downloading data: ${error.message}",
                            isLoading = false  // Clear loading state when download fails
                        )
                    }
                )
            } catch (e: Exception) {
                Log.e(TAG, "Error downloading data", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error downloading data: ${e.message}",
                    isLoading = false
                )
            } finally {
                // Always clear loading state
                if (_uiState.value.isLoading) {
                    // The finally block runs after the 5-second wait, or on cancellation during
                    // it. It clears isLoading only if the launched reload has not already done so.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Clears the download confirmation dialog state.
     */
    fun cancelDownload() {
        _uiState.value = _uiState.value.copy(
            showDownloadConfirmation = false
        )
    }

    /**
     * Loads all data associated with a player: details, invoices, line items,
     * payments, and per-invoice totals. Used to populate the player info dialog.
     */
    fun loadPlayerDetails(playerId: Long) {
        viewModelScope.launch {
            try {
                // Load player details
                val player = daoProvider.allPlayersDao.getPlayerById(playerId).first()

                // Load all invoices for the player
                val invoices = daoProvider.invoiceDao.getInvoicesByPlayerId(playerId).first()

                // Load invoice details and payments for each invoice
                val invoiceDetails = mutableListOf<InvoiceDetail>()
                val invoicePayments = mutableListOf<InvoicePayment>()
                // Keyed by invoice id. Details marked IgnoreMe are left out, as on every other
                // screen; an invoice with no other detail lines totals 0.0.
                val invoiceTotals = mutableMapOf<Long, Double>()
                // Keyed by invoice id. An invoice with no payments maps to 0.0 paid.
                val invoicePaidAmounts = mutableMapOf<Long, Double>()

                for (invoice in invoices) {
                    val details = daoProvider.invoiceDetailDao.getInvoiceDetailsByInvoiceId(invoice.id).first()
                    val payments = daoProvider.invoicePaymentDao.getPaymentsByInvoiceId(invoice.id).first()

                    invoiceDetails.addAll(details)
                    invoicePayments.addAll(payments)

                    // Calculate invoice total
                    val invoiceTotal = details.filter { !it.ignoreMe }.sumOf { it.amount }
                    invoiceTotals[invoice.id] = invoiceTotal

                    // Calculate paid amount for this invoice
                    val paidAmount = payments.sumOf { it.paidAmount }
                    invoicePaidAmounts[invoice.id] = paidAmount
                }

                // Calculate totals
                val totalInvoiceAmount = invoiceDetails.filter { !it.ignoreMe }.sumOf { it.amount }
                val totalPaidAmount = invoicePayments.sumOf { it.paidAmount }
                val totalBalance = totalInvoiceAmount - totalPaidAmount

                // A single update, so the dialog never shows invoices from one load beside totals
                // from another.
                _uiState.value = _uiState.value.copy(
                    selectedPlayer = player,
                    playerInvoices = invoices,
                    invoiceDetails = invoiceDetails,
                    invoicePayments = invoicePayments,
                    invoiceTotals = invoiceTotals,
                    invoicePaidAmounts = invoicePaidAmounts,
                    totalInvoiceAmount = totalInvoiceAmount,
                    totalPaidAmount = totalPaidAmount,
                    totalBalance = totalBalance
                )

            } catch (e: Exception) {
                Log.e(TAG, "Error loading player details for player $playerId", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Failed to load player details: ${e.message}"
                )
            }
        }
    }

    /**
     * Updates the selected section and loads both player and team ladder data for it.
     */
    fun setSelectedSectionId(sectionId: Long) {
        // Set before loading so the selection shows at once. loadLadderForSelection sets it again
        // together with the rows.
        _uiState.value = _uiState.value.copy(selectedSectionId = sectionId)
        loadLadderForSelection(sectionId)
    }

    /**
     * Persists a new handicap value for a player in a section. Marks the record
     * dirty so it is synced to the remote API on the next upload.
     * Blocks the update if the player has no handicap record (handicaps not applicable).
     */
    fun updateHandicap(playerId: Long, sectionId: Long, newHandicap: String) {
        viewModelScope.launch {
            try {
                // Check if a handicap record exists for this player
                val existingHandicap = daoProvider.handicapDao.getHandicapByPlayerAndSection(playerId, sectionId)

                // A missing row means handicaps do not apply, so no row is created.
                if (existingHandicap == null) {
                    Log.d(TAG, "No handicap record exists for player $playerId - handicaps not relevant")
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "Cannot update handicap - no handicap record exists for this player"
                    )
                    return@launch
                }

                // Update the existing handicap record and mark as dirty
                val updatedHandicap = existingHandicap.copy(
                    handicap = newHandicap,
                    updated = true
                )
                // updated is what makes the next upload include this row.
                daoProvider.handicapDao.updateHandicap(updatedHandicap)

                Log.d(TAG, "Handicap updated for player $playerId: $newHandicap")

                // Update local state for the specific player
                val currentHandicaps = _uiState.value.handicaps.toMutableMap()
                // This map is keyed by player only and holds the loaded section's values. Other
                // entries are kept.
                currentHandicaps[playerId] = newHandicap

                _uiState.value = _uiState.value.copy(
                    handicaps = currentHandicaps,
                    successMessage = "Handicap updated successfully"
                )

                // Check for pending changes
                checkForPendingChanges()

            } catch (e: Exception) {
                Log.e(TAG, "Error updating handicap for player $playerId", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Failed to update handicap: ${e.message}"
                )
            }
        }
    }

    /**
     * Updates a player's email address and marks the record dirty.
     */
    fun updatePlayerEmail(playerId: Long, newEmail: String) {
        viewModelScope.launch {
            playerEdits.lock()
            try {
                // Get current player
                val currentPlayer = daoProvider.allPlayersDao.getPlayerById(playerId).first()
                // Unlike loadPlayerDetails, a missing player stops the edit, so a null is never
                // written.
                if (currentPlayer == null) {
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "Player not found"
                    )
                    return@launch
                }

                // Update the player's email and mark as dirty
                val updatedPlayer = currentPlayer.copy(
                    email = newEmail,
                    updated = true
                )
                daoProvider.allPlayersDao.updatePlayer(updatedPlayer)

                // Update local state
                _uiState.value = _uiState.value.copy(
                    selectedPlayer = updatedPlayer,
                    successMessage = "Email updated successfully"
                )

                Log.d(TAG, "Email updated for player $playerId: $newEmail")

                // Check for pending changes
                checkForPendingChanges()

            } catch (e: Exception) {
                Log.e(TAG, "Error updating email for player $playerId", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Failed to update email: ${e.message}"
                )
            } finally {
                playerEdits.unlock()
            }
        }
    }

    /**
     * Updates a player's mobile number and marks the record dirty.
     */
    fun updatePlayerMobile(playerId: Long, newMobile: String) {
        viewModelScope.launch {
            playerEdits.lock()
            try {
                // Get current player
                val currentPlayer = daoProvider.allPlayersDao.getPlayerById(playerId).first()
                if (currentPlayer == null) {
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "Player not found"
                    )
                    return@launch
                }

                // Update the player's mobile and mark as dirty
                val updatedPlayer = currentPlayer.copy(
                    mobile = newMobile,
                    updated = true
                )
                // Marked dirty like the email edit, so it counts as a pending change.
                daoProvider.allPlayersDao.updatePlayer(updatedPlayer)

                // Update local state
                _uiState.value = _uiState.value.copy(
                    selectedPlayer = updatedPlayer,
                    successMessage = "Mobile number updated successfully"
                )

                Log.d(TAG, "Mobile updated for player $playerId: $newMobile")

                // Check for pending changes
                checkForPendingChanges()

            } catch (e: Exception) {
                Log.e(TAG, "Error updating mobile for player $playerId", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Failed to update mobile: ${e.message}"
                )
            } finally {
                playerEdits.unlock()
            }
        }
    }

    /**
     * Uploads pending local changes to the remote API and marks them as synced.
     */
    fun syncPendingChanges() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(
                    isLoading = true,
                    errorMessage = null,
                    successMessage = null
                )

                // Sends dirty records and reports through DataUpdateResult rather than by
                // throwing.
                val result = dataUpdateHelper.syncUpdatedData()

                when (result) {
                    is DataUpdateResult.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            successMessage = result.message
                        )

                        // Check for pending changes
                        checkForPendingChanges()
                    }
                    is DataUpdateResult.Error -> {
                        // On error the pending check is not rerun, so hasUnsyncedChanges keeps its
                        // earlier value.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }

            } catch (e: Exception) {
                Log.e(TAG, "Error syncing pending changes", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to sync changes: ${e.message}"
                )
            }
        }
    }

    /**
     * Posts results and uploads locally-modified records to the remote API
     * without downloading fresh data.
     */
    fun uploadData() {
        viewModelScope.launch {
            try {
                // Earlier messages are not cleared here, unlike syncPendingChanges.
                _uiState.value = _uiState.value.copy(isLoading = true)

                // First post results
                val postResult = dataRepository.postResults()

                // Then upload any pending data
                val uploadResult = dataUpdateHelper.syncUpdatedData()

                // Combine results
                if (postResult is DataUpdateResult.Success && uploadResult is DataUpdateResult.Success) {
                    // isLoading is cleared before the reload, and the reload sets it again until
                    // its rows are in.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        successMessage = "Results posted and data uploaded successfully"
                    )

                    // Reload current data after successful upload
                    val currentSectionId = _uiState.value.selectedSectionId
                    if (currentSectionId != null) {
                        // The reload also reruns checkForPendingChanges, so the unsynced flag is
                        // refreshed after the upload.
                        loadLadderForSelection(currentSectionId)
                    } else {
                        loadAllLadderData()
                    }
                } else {
                    val errorMessages = mutableListOf<String>()
                    if (postResult is DataUpdateResult.Error) {
                        errorMessages.add("Post results failed: ${postResult.message}")
                    }
                    if (uploadResult is DataUpdateResult.Error) {
                        // With both failing the message reads "Post results failed: …; Upload
                        // failed: …".
                        errorMessages.add("Upload failed: ${uploadResult.message}")
                    }

                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = errorMessages.joinToString("; ")
                    )
                }

            } catch (e: Exception) {
                Log.e(TAG, "Error uploading data", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to upload data: ${e.message}"
                )
            }
        }
    }

    /**
     * Emails the given invoice to the selected player's email address.
     */
    fun emailInvoice(invoiceId: Long) {
        viewModelScope.launch {
            // Read at call time and may be null. EmailHelper receives it as is.
            val currentPlayerEmail = _uiState.value.selectedPlayer?.email

            when (val result = emailHelper.emailInvoice(invoiceId, currentPlayerEmail)) {
                is EmailResult.Success -> {
                    _uiState.value = _uiState.value.copy(
                        successMessage = result.message
                    )
                }
                is EmailResult.Error -> {
                    _uiState.value = _uiState.value.copy(
                        errorMessage = result.message
                    )
                }
            }
        }
    }

    /**
     * Re-fetches the player-section list and emits an updated [LadderUiState].
     */
    fun refreshPlayerSections() {
        viewModelScope.launch {
            loadPlayerSections()
        }
    }

    /**
     * Loads player and team ladder rows for a given section, along with per-player handicaps.
     */
    private fun loadLadderForSelection(sectionId: Long) {
        viewModelScope.launch {
            try {
                // Show loading while fetching data
                _uiState.value = _uiState.value.copy(isLoading = true)

                // Load player ladder for section using Flow and convert to one-time data
                val playerLadderFlow = daoProvider.playerLadderDao.getPlayerLadderBySectionId(sectionId)
                val sectionPlayerLadder = playerLadderFlow.first()

                // Load handicaps for each player in the section
                val handicaps = mutableMapOf<Long, String>()
                // Each lookup has its own try, so one failing player only loses that handicap.
                // Players with no row are absent from the map.
                for (ladder in sectionPlayerLadder) {
                    try {
                        val handicap = daoProvider.handicapDao.getHandicapByPlayerAndSection(ladder.playerID, sectionId)
                        if (handicap != null) {
                            handicaps[ladder.playerID] = handicap.handicap
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error loading handicap for player ${ladder.playerID}", e)
                    }
                }

                // Update selected section ID and Player Ladder List at the same time
                _uiState.value = _uiState.value.copy(
                    selectedSectionId = sectionId,
                    playerLadderData = sectionPlayerLadder,
                    handicaps = handicaps
                )

                // Load team ladder for the same section
                val teamLadderFlow = daoProvider.teamLadderDao.getTeamLadderBySectionId(sectionId)
                val sectionTeamLadder = teamLadderFlow.first()
                //Update the handicaps (already collected)  and Team ladder list
                _uiState.value = _uiState.value.copy(
                    teamLadderData = sectionTeamLadder,
                    handicaps = handicaps
                )

                // NOW set isLoading = false (data ready)
                _uiState.value = _uiState.value.copy(isLoading = false)

                // Check for pending changes
                checkForPendingChanges()

            } catch (e: Exception) {
                Log.e(TAG, "Error loading ladder for selection: $sectionId", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to load ladder: ${e.message}"
                )
            }
        }
    }

    /**
     * Loads all finals-related data: fixtures, rubbers, player games, doubles, and player names.
     * Called when the finals tab is selected.
     */
    private fun loadFinalsData() {
        viewModelScope.launch {
            try {
                // Separate from isLoading, so finals loading does not drive the ladder spinner.
                _uiState.value = _uiState.value.copy(isFinalsLoading = true)

                // Load all finals player rubbers
                val finalsPlayerRubbers = daoProvider.finalsPlayerRubberDao.getAllFinalsPlayerRubbers().first()

                // Get unique fixture detail IDs
                val fixtureDetailIds = finalsPlayerRubbers.map { it.fixtureDetailID }.distinct()

                // Load fixture details for each fixture detail ID
                val fixtureDetailsMap = mutableMapOf<Long, FixtureDetail>()
                for (fixtureDetailId in fixtureDetailIds) {
                    val fixtureDetail = daoProvider.fixtureDetailDao.getFixtureDetailById(fixtureDetailId).first()
                    // A missing fixture detail is skipped here, and the grouping below then drops
                    // that fixture with all its rubbers.
                    if (fixtureDetail != null) {
                        fixtureDetailsMap[fixtureDetailId] = fixtureDetail
                    }
                }

                // Load finals player games for all rubbers
                val finalsPlayerGamesMap = mutableMapOf<Long, List<FinalsPlayerGame>>()
                for (rubber in finalsPlayerRubbers) {
                    // A rubber with no games maps to an empty list.
                    val games = daoProvider.finalsPlayerGameDao.getFinalsPlayerGamesByRubberIdSuspend(rubber.id)
                    finalsPlayerGamesMap[rubber.id] = games
                }

                // Get all unique player result IDs from rubbers
                val playerResultIds = finalsPlayerRubbers
                    .flatMap { listOfNotNull(it.homePlayerResultID, it.awayPlayerResultID) }
                    .distinct()

                // Load player names for all player result IDs
                val playerNamesMap = mutableMapOf<Long, String>()
                for (resultId in playerResultIds) {
                    val result = daoProvider.playerResultsDao.getPlayerResultById(resultId)
                    // A name is absent when the player result or its player cannot be found, so
                    // lookups in playerNamesMap can return null.
                    if (result != null) {
                        val player = daoProvider.allPlayersDao.getPlayerById(result.playerID).first()
                        if (player != null) {
                            playerNamesMap[resultId] = player.displayName
                        }
                    }
                }

                // Load doubles for all fixture detail IDs
                val finalsDoublesMap = mutableMapOf<Long, List<FinalsDoubles>>()
                for (fixtureDetailId in fixtureDetailIds) {
                    val doubles = daoProvider.finalsDoublesDao.getFinalsDoublesByFixtureDetailIdSuspend(fixtureDetailId)
                    finalsDoublesMap[fixtureDetailId] = doubles
                }

                // Load fixture head for each fixture detail
                val fixtureHeadMap = mutableMapOf<Long, FixtureHead>()
                for (fixtureDetailId in fixtureDetailIds) {
                    val fixtureDetail = fixtureDetailsMap[fixtureDetailId]
                    if (fixtureDetail != null) {
                        // A missing head is left out of the map, and FinalsFixtureData then
                        // receives a null fixtureHead.
                        val fixtureHead = daoProvider.fixtureHeadDao.getFixtureHeadById(fixtureDetail.fixtureHeadID).first()
                        if (fixtureHead != null) {
                            fixtureHeadMap[fixtureDetailId] = fixtureHead
                        }
                    }
                }

                // Group data by fixture detail ID
                val finalsFixturesData = fixtureDetailIds.mapNotNull { fixtureDetailId ->
                    val fixtureDetail = fixtureDetailsMap[fixtureDetailId] ?: return@mapNotNull null
                    // Rubbers are ordered by id. Fixtures keep the order in which their detail ids
                    // first appear among the rubbers.
                    val rubbers = finalsPlayerRubbers
                        .filter { it.fixtureDetailID == fixtureDetailId }
                        .sortedBy { it.id }
                    val rubberGamesMap = rubbers.associate { rubber ->
                        rubber.id to (finalsPlayerGamesMap[rubber.id] ?: emptyList())
                    }
                    val fixtureHead = fixtureHeadMap[fixtureDetailId]
                    val doubles = finalsDoublesMap[fixtureDetailId] ?: emptyList()

                    FinalsFixtureData(
                        fixtureDetail = fixtureDetail,
                        fixtureHead = fixtureHead,
                        rubbers = rubbers,
                        rubberGamesMap = rubberGamesMap,
                        playerNamesMap = playerNamesMap,
                        doubles = doubles
                    )
                }

                // Fixtures, detail map and flag are published in one update once everything is
                // assembled.
                _uiState.value = _uiState.value.copy(
                    isFinalsLoading = false,
                    finalsFixturesData = finalsFixturesData,
                    fixtureDetailsMap = fixtureDetailsMap
                )

            } catch (e: Exception) {
                Log.e(TAG, "Error loading finals data", e)
                _uiState.value = _uiState.value.copy(
                    isFinalsLoading = false,
                    errorMessage = "Failed to load finals data: ${e.message}"
                )
            }
        }
    }
}
