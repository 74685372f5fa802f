/*
 * Holds the state behind the user profile screen and runs its actions against the local database,
 * the remote repository and Google Sign-In. A single UserProfileUiState flow carries the user, the
 * player, the player list, loading and message flags and dirty-record counts, and every action
 * writes it back through copy(). Most public methods return at once and do their work in
 * coroutines on viewModelScope, so callers see results only through the exposed flows. Downloads
 * first ask the UI to confirm when unsynced local edits exist, while uploads post results and then
 * sync edited rows. Logout and account deletion finish by setting logoutEvent, which the UI should
 * clear with resetLogoutEvent.
 */
package au.com.norrilia.dvtta.ui.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.EmailHelper
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.network.DataRepository
import au.com.norrilia.dvtta.network.DataUpdateHelper
import au.com.norrilia.dvtta.network.DataUpdateResult
import au.com.norrilia.dvtta.ui.invoices.InvoiceListViewModel
import au.com.norrilia.dvtta.ui.shared.DirtyRecordsInfo

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The Context is kept for the ViewModel's whole life and is used only to build the Google Sign-In
 * client in logout and deleteAccount.
 */
class UserProfileViewModel(
    private val daoProvider: DaoProvider,
    private val dataRepository: DataRepository,
    private val dvttaPreferences: DvttaPreferences,
    private val context: Context
) : ViewModel() {
    /**
     * Built from the same repository and preferences as the rest of the class; none of the methods
     * below call it.
     */
    private val emailHelper = EmailHelper(dataRepository, dvttaPreferences)
    /**
     * Used only by uploadData, which calls syncUpdatedData after posting results.
     */
    private val dataUpdateHelper = DataUpdateHelper(daoProvider, dvttaPreferences, dataRepository.apiService)
    
    // UI State
    private val _uiState = MutableStateFlow(UserProfileUiState())
    /**
     * Read-only view of _uiState; every change goes through _uiState.value = copy(...), so each
     * update keeps the fields it does not name.
     */
    val uiState: StateFlow<UserProfileUiState> = _uiState.asStateFlow()
    
    // Invoice ViewModel for embedded invoice list
    val invoiceListViewModel = InvoiceListViewModel(daoProvider)
    
    // Selected player state
    private val _selectedPlayer = MutableStateFlow<AllPlayers?>(null)
    /**
     * Set by selectPlayer and by restoreSuPlayer; it can differ from uiState.player, which is the
     * profile's own player.
     */
    val selectedPlayer: StateFlow<AllPlayers?> = _selectedPlayer.asStateFlow()
    
    // Simple callback for when player selection changes
    private var onPlayerSelectionChanged: (() -> Unit)? = null
    
    /**
     * Copied from the user's su_id in loadUserProfile and matched against player ids in
     * restoreSuPlayer; while it is null, no player is restored.
     */
    private var user_su_id: Long? = null
    
    // Logout event state
    private val _logoutEvent = MutableStateFlow(false)
    /**
     * Stays true after logout or deletion until resetLogoutEvent is called, so a collector that
     * starts later still sees it.
     */
    val logoutEvent: StateFlow<Boolean> = _logoutEvent.asStateFlow()
    
    /**
     * Snapshots of UserConstants taken in loadUserProfile; they do not follow later changes to
     * UserConstants.
     */
    private var user: User? = null
    private var player: AllPlayers? = null
    
    /**
     * loadUserProfile and checkForDirtyData each start their own coroutine and return at once, so
     * the dirty-data counts can arrive before or after the profile data.
     */
    init {
        // Initialize the ViewModel in a coroutine context
        viewModelScope.launch {
            try {
                // Load user profile data, including players and invoices
                loadUserProfile()
                
                // Check for dirty data after loading
                checkForDirtyData()
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error initializing ViewModel", e)
            }
        }
    }
    
    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setOnPlayerSelectionChanged(callback: () -> Unit) {
        onPlayerSelectionChanged = callback
    }
    
    /**
     * Load all user profile data once
     */
    fun loadUserProfile() {
        // Set before the coroutine starts, so the UI shows loading as soon as this method returns.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        
        viewModelScope.launch {
            try {
                // Reads the current values of the shared flows without subscribing, so a user who
                // signs in later does not trigger a reload.
                user = UserConstants.currentUser.value
                player = UserConstants.currentPlayer.value
                
                if (user != null) {
                    // Must be set before loadPlayers, because the player flow's first emission
                    // calls restoreSuPlayer, which reads this field.
                    user_su_id = user!!.su_id
                    
                    // Update all data at once
                    _uiState.value = _uiState.value.copy(
                        user = user,
                        player = player,
                        isLoading = false
                    )
                    
                    // Load players for the user - this will trigger restoreSuPlayer via the flow collection
                    loadPlayers()
                    
                    // Load invoices for the current player
                    loadPlayerInvoices()
                    
                } else {
                    // With no current user, players and invoices are not loaded and the previous
                    // player list stays in uiState.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = "No user data found"
                    )
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error loading user profile", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Error loading user profile: ${e.message}"
                )
            }
        }
    }
    
    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }
    
    fun clearSuccessMessage() {
        _uiState.value = _uiState.value.copy(successMessage = null)
    }
    
    fun resetLogoutEvent() {
        _logoutEvent.value = false
    }
    
    /**
     * Load all available players
     */
    private fun loadPlayers() {
        viewModelScope.launch {
            try {
                // collect keeps running for as long as the DAO flow emits, so this coroutine does
                // not end on its own; each call of loadPlayers starts another collector, and every
                // emission replaces allPlayers and runs the restore again.
                daoProvider.allPlayersDao.getAllPlayers().collect { allPlayers ->
                    _uiState.value = _uiState.value.copy(allPlayers = allPlayers)
                    // Restore selected player after players are loaded
                    restoreSuPlayer(allPlayers)
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error loading players", e)
            }
        }
    }
    
    /**
     * Load invoices for the current profile player only
     */
    private fun loadPlayerInvoices() {
        // Uses the player already in uiState, so callers must update uiState.player first, as
        // confirmDownload does; with no player no invoices are requested.
        val currentPlayer = _uiState.value.player
        if (currentPlayer != null) {
            invoiceListViewModel.loadInvoicesForPlayer(currentPlayer.id)
        }
    }
    
    /**
     * Get player by player ID using database lookup
     */
    suspend fun getPlayer(playerId: Long): AllPlayers? {
        // first() takes the row's current value from the flow and stops collecting; a missing row
        // gives null and any exception is logged and also turned into null, so callers cannot tell
        // the two apart.
        return try {
            android.util.Log.d("UserProfileViewModel", "Attempting to get player with ID: $playerId")
            
            // Use a flow to get the current database state and extract the first player with matching ID
            val player = daoProvider.allPlayersDao.getPlayerById(playerId).first()
            
            if (player != null) {
                android.util.Log.d("UserProfileViewModel", "Found player: ${player.firstName} ${player.surname} (ID: ${player.id})")
                player
            } else {
                android.util.Log.w("UserProfileViewModel", "Player not found for ID: $playerId")
                player
            }
        } catch (e: Exception) {
            android.util.Log.e("UserProfileViewModel", "Error getting player by player ID: $playerId", e)
            null
        }
    }
    
    /**
     * Select a player and notify the selection callback
     */
    fun selectPlayer(player: AllPlayers?) {
        // The callback runs synchronously after the value is set, and it runs even when the same
        // player or null is selected again.
        _selectedPlayer.value = player
        onPlayerSelectionChanged?.invoke() // Call the callback if set
    }
    
    /**
     * Get the display name of the currently selected player
     */
    fun getSelectedPlayerDisplayName(): String {
        // Returns the placeholder text only when nothing is selected; a selected player always
        // yields fullName converted to a string.
        return _selectedPlayer.value?.let { it.fullName.toString() } ?: "No player selected"
    }
    
    /**
     * Get the ID of the currently selected player
     */
    fun getSelectedPlayerId(): Long? {
        return _selectedPlayer.value?.id
    }
    
    /**
     * Validate that the currently selected player exists in the loaded players list
     * Returns true if no player is selected or it exists, false otherwise
     */
    fun validateSelectedPlayer(): Boolean {
        // For example, with players 4 and 7 loaded, selecting 7 gives true, selecting 9 gives
        // false, and no selection gives true even when the list is empty.
        val currentSelectedPlayerId = _selectedPlayer.value?.id
        
        if (currentSelectedPlayerId == null) {
            return true // No player selected, which is valid
        }
        
        // Check if the current selected player ID exists in the current players list
        val allPlayers = _uiState.value.allPlayers
        
        // No players loaded, so the selection can't be confirmed
        if (allPlayers.isEmpty()) {
            // An empty list also means the player flow has not emitted yet, so validating too
            // early reports a valid selection as missing.
            return false
        }
        
        val playerExists = allPlayers.any { it.id == currentSelectedPlayerId }
        
        return playerExists
    }
    
    /**
     * Save player information changes
     */
    fun updatePlayerInfo(
        email: String?,
        mobile: String?,
        address1: String?,
        address2: String?,
        suburb: String?,
        postcode: String?
    ) {
        viewModelScope.launch {
            try {
                // If uiState has no player, the edits are dropped and neither a success nor an
                // error message is shown.
                val currentPlayer = _uiState.value.player
                if (currentPlayer != null) {
                    // Setting updated = true marks the row as a local edit, which makes it counted
                    // by getUpdatedPlayers in getDirtyRecordsInfo and lets uploadData send it.
                    val updatedPlayer = currentPlayer.copy(
                        address1 = address1,
                        address2 = address2,
                        suburb = suburb,
                        postcode = postcode,
                        email = email,
                        mobile = mobile,
                        updated = true
                    )
                    
                    // Save to database
                    daoProvider.allPlayersDao.updatePlayer(updatedPlayer)
                    
                    // Update UserConstants
                    UserConstants.setCurrentPlayer(updatedPlayer)
                    
                    // Update UI state
                    _uiState.value = _uiState.value.copy(
                        player = updatedPlayer,
                        successMessage = "Player information updated successfully",
                        hasDirtyData = true
                    )
                    
                    // Check dirty data status
                    checkForDirtyData()
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error updating player info", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error updating player information: ${e.message}"
                )
            }
        }
    }
    
    /**
     * Download data from server
     */
    fun downloadData() {
        viewModelScope.launch {
            try {
                // Check for dirty data first
                val dirtyInfo = getDirtyRecordsInfo()
                // A download would replace local rows, so when unsynced edits exist the UI is
                // asked to confirm first and confirmDownload runs only once the user agrees.
                if (dirtyInfo.hasAnyDirtyData) {
                    // Show dirty data confirmation dialog
                    _uiState.value = _uiState.value.copy(
                        showDownloadConfirm = true,
                        dirtyRecordsInfo = dirtyInfo
                    )
                } else {
                    // No dirty data, proceed with download
                    confirmDownload()
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error checking dirty data", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error checking data: ${e.message}"
                )
            }
        }
    }
    
    /**
     * Get information about dirty records
     */
    private suspend fun getDirtyRecordsInfo(): DirtyRecordsInfo {
        // Each DAO flow is read once with first(), so the counts are a snapshot; for example 2
        // team results, 0 player results, 1 player and 0 handicaps give DirtyRecordsInfo(2, 0, 1,
        // 0).
        val teamResults = daoProvider.teamResultsDao.getUpdatedTeamResults().first()
        val playerResults = daoProvider.playerResultsDao.getUpdatedPlayerResults().first()
        val players = daoProvider.allPlayersDao.getUpdatedPlayers().first()
        val handicaps = daoProvider.handicapDao.getUpdatedHandicaps().first()
        
        return DirtyRecordsInfo(
            teamResultsCount = teamResults.size,
            playerResultsCount = playerResults.size,
            allPlayersCount = players.size,
            handicapsCount = handicaps.size
        )
    }
    
    /**
     * Actually perform the download operation
     */
    fun confirmDownload() {
        viewModelScope.launch {
            try {
                // Clearing showDownloadConfirm here closes the confirmation dialog whether this
                // runs from the dialog or straight from downloadData.
                _uiState.value = _uiState.value.copy(
                    isLoading = true,
                    errorMessage = null,
                    successMessage = null,
                    showDownloadConfirm = false
                )
                
                val result = dataRepository.downloadData()
                // result is a Kotlin Result; on success the player is read again from
                // UserConstants, which the download may have replaced, before invoices are loaded
                // for it.
                if (result.isSuccess) {
                    // Refresh user profile and player data after download
                    _uiState.value = _uiState.value.copy(
                        player = UserConstants.currentPlayer.value,
                        isLoading = false,
                        successMessage = "Data downloaded successfully"
                    )
                    
                    // Reload players and invoices
                    loadPlayers()
                    // This reads the player set in uiState just above, so the invoices belong to
                    // the downloaded player.
                    loadPlayerInvoices()
                    
                    // Refresh dirty data status
                    checkForDirtyData()
                } else {
                    val error = result.exceptionOrNull()?.message ?: "Unknown error"
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = "Error downloading data: $error"
                    )
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error downloading data", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Error downloading data: ${e.message}"
                )
            } finally {
                // Runs after both branches and after the catch, so loading is cleared even if a
                // later step throws.
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }
    
    /**
     * Cancel download operation
     */
    fun cancelDownload() {
        _uiState.value = _uiState.value.copy(
            showDownloadConfirm = false
        )

    }
    
    /**
     * Upload updated data to server
     */
    fun uploadData() {
        // Both steps always run; a failed post does not stop the sync of updated data.
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(
                    isLoading = true
                )
                
                // Step 1: Post results
                val postResult = dataRepository.postResults()
                
                // Step 2: Upload updated data
                val uploadResult = dataUpdateHelper.syncUpdatedData()
                
                // Check both operations and combine results
                val postSuccess = postResult is DataUpdateResult.Success
                // Only Success counts; any other DataUpdateResult of either step sends control to
                // the error branch.
                val uploadSuccess = uploadResult is DataUpdateResult.Success
                
                // On success loadUserProfile turns loading on again briefly and then reloads the
                // user, players and invoices from UserConstants.
                if (postSuccess && uploadSuccess) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        successMessage = "Results posted and data uploaded successfully"
                    )
                    // Refresh profile and player data after successful upload
                    loadUserProfile()
                    checkForDirtyData()
                } else {
                    // Collect error messages
                    val errors = mutableListOf<String>()
                    // Failures are joined with "; ", so if both fail with "timeout" the message
                    // reads "Post results failed: timeout; Upload failed: timeout".
                    if (postResult is DataUpdateResult.Error) {
                        val postError = postResult.message
                        errors.add("Post results failed: $postError")
                    }
                    if (uploadResult is DataUpdateResult.Error) {
                        val uploadError = uploadResult.message
                        errors.add("Upload failed: $uploadError")
                    }
                    
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = errors.joinToString("; ")
                    )
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error uploading data", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to upload data: ${e.message}"
                )
            }
        }
    }
    
    /**
     * Check for dirty data
     */
    fun checkForDirtyData() {
        // Failures are only logged, so uiState keeps its last dirty-data counts when the query
        // throws.
        viewModelScope.launch {
            try {
                val dirtyInfo = getDirtyRecordsInfo()
                _uiState.value = _uiState.value.copy(
                    hasDirtyData = dirtyInfo.hasAnyDirtyData,
                    dirtyRecordsInfo = dirtyInfo
                )
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error checking dirty data", e)
            }
        }
    }
    
    /**
     * Logout user by clearing user info and signing out of Google Sign-In
     */
    fun logout() {
        // The same options are built in deleteAccount; signOut is called on a client made from
        // them, and the logout event is raised without waiting for the returned Task.
        viewModelScope.launch {
            try {
                // Clear user data from database
                daoProvider.userDao.clearAllUsers()
                
                // Sign out from Google Sign-In
                val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
                
                val googleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions)
                // If clearAllUsers or building the client throws, control jumps to the catch, the
                // logout event is not raised, and an error message is shown instead.
                googleSignInClient.signOut()
                
                // Trigger logout event
                _logoutEvent.value = true
                
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error during logout", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error during logout: ${e.message}"
                )
            }
        }
    }
    
    /**
     * Delete user account on the server and clear the local user data
     */
    fun deleteAccount() {
        // Local data is cleared only after the server reports success, so a failed request leaves
        // the user signed in with their data in place.
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
                
                // Call delete account API
                val deleteResult = dataRepository.deleteAccount()
                
                // This branch never resets isLoading; the logout event set at its end is what ends
                // the screen's flow.
                if (deleteResult.isSuccess) {
                    // Clear local user data
                    daoProvider.userDao.clearAllUsers()
                    
                    // Sign out from Google Sign-In
                    val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build()
                    
                    val googleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions)
                    googleSignInClient.signOut()
                    
                    // Trigger logout event
                    _logoutEvent.value = true
                } else {
                    // deleteResult is a Kotlin Result, so a failure without an exception message
                    // is shown as "Unknown error".
                    val errorMessage = deleteResult.exceptionOrNull()?.message ?: "Unknown error"
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = "Error deleting account: $errorMessage"
                    )
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error during account deletion", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Error deleting account: ${e.message}"
                )
            }
        }
    }
    
    /**
     * Restore selected player based on user's su_id
     */
    private fun restoreSuPlayer(allPlayers: List<AllPlayers>) {
        // Called for every emission of the player flow; if no player matches su_id, the current
        // selection is left as it was rather than cleared.
        viewModelScope.launch {
            try {
                if (user_su_id != null) {
                    // The player id is compared with the user's su_id, so the selection restored
                    // here is the player whose id equals that su_id.
                    val player = allPlayers.find { it.id == user_su_id }
                    if (player != null) {
                        _selectedPlayer.value = player
                        android.util.Log.d("UserProfileViewModel", "Restored selected player: ${player.fullName}")
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("UserProfileViewModel", "Error restoring su player", e)
            }
        }
    }
    
}
