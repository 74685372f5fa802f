/*
 * Pushes locally edited handicap and all-players rows to the server and then clears their updated
 * flag. syncUpdatedData takes one snapshot of each DAO's updated rows and hands both lists to
 * syncDataUpdates, which sends them together in one bearer-token request. On success,
 * markRecordsAsSynced re-reads the updated rows and clears the flag only on rows still equal to
 * what was sent. Every failure path returns DataUpdateResult.Error rather than throwing.
 */
package au.com.norrilia.dvtta.network

import android.util.Log
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.Handicap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Helper class for synchronizing data changes (handicaps, all_players tables) with the server
 */
class DataUpdateHelper(
    private val daoProvider: DaoProvider,
    private val dvttaPreferences: DvttaPreferences,
    private val apiService: ApiService
) {
    
    companion object {
        private const val TAG = "DataUpdateHelper"
    }
    
    // Update status tracking
    private val _updateState = MutableStateFlow(DataUpdateState())
    
    /**
     * Updates all record types (handicaps and all_players) in a single unified request
     */
    private suspend fun syncDataUpdates(
        handicaps: List<Handicap> = emptyList(),
        allPlayers: List<AllPlayers> = emptyList(),
        operationName: String
    ): DataUpdateResult {
        return try {
            // The token check comes before the empty check, so with no token the result is Error
            // even when there is nothing to send.
            val token = dvttaPreferences.getToken()
                ?: return DataUpdateResult.Error("No authentication token available")

            // Check if all lists are empty
            if (handicaps.isEmpty() && allPlayers.isEmpty())
                // Nothing to send means no network call and nothing to mark, and the caller gets
                // Success with an empty message.
                return DataUpdateResult.Success("")

            val syncRequest = DataUpdateRequest(
                handicaps = handicaps,
                allPlayers = allPlayers
            )

            val response = apiService.updateData("Bearer $token", syncRequest)

            if (response.success) {
                // Marking runs before Success is built, but markRecordsAsSynced catches its own
                // failures, so a failed local update still reports Success.
                markRecordsAsSynced(handicaps, allPlayers)
                val message = response.message ?: "$operationName updates synced successfully"
                Log.d(TAG, "Successfully synced $operationName updates: $message")
                DataUpdateResult.Success(message)
            } else {
                // Extract error details from the 'data' field
                val errorMessage = response.data?.let { errorData ->
                    when {
                        // Check errors array (multiple errors possible)
                        !errorData.errors.isNullOrEmpty() -> {
                            // Each entry becomes "type: message" and entries are joined with "; ",
                            // so two errors give "A: x; B: y".
                            errorData.errors.joinToString("; ") { error ->
                                "${error.error_type}: ${error.message}"
                            }
                        }
                        // Fall back to legacy error field
                        !errorData.error.isNullOrEmpty() -> {
                            // The single error field is used only when the errors list is null or
                            // empty.
                            errorData.error
                        }
                        // Use response message if no data errors
                        else -> response.message ?: "Failed to sync $operationName updates"
                    }
                } ?: (response.message ?: "Failed to sync $operationName updates")
                    
                Log.e(TAG, "Failed to sync $operationName updates: $errorMessage")
                
                // Detailed error logging for debugging
                Log.e(TAG, "API response details - success: ${response.success}, " +
                    "message: ${response.message}, " +
                    "errors: ${response.data?.errors?.size}, " +
                    "legacy_error: ${response.data?.error}")
                
                DataUpdateResult.Error(errorMessage)
            }
        } catch (e: Exception) {
            // This catches failures from the request and the response handling. A null exception
            // message shows as "null" in the returned text.
            Log.e(TAG, "Error syncing $operationName updates", e)
            DataUpdateResult.Error("Error syncing $operationName updates: ${e.message}")
        }
    }
    
    /**
     * Syncs all data changes (handicaps and all_players) in a single request
     */
    suspend fun syncUpdatedData(): DataUpdateResult {
        return try {
            Log.d(TAG, "Starting syncUpdatedData()")
            
            // first() takes the flow's current emission as a one-off snapshot instead of
            // collecting it.
            val updatedHandicaps = daoProvider.handicapDao.getUpdatedHandicaps().first()
            val updatedAllPlayers = daoProvider.allPlayersDao.getUpdatedPlayers().first()
            
            Log.d(TAG, "Found updated records: ${updatedHandicaps.size} handicaps, ${updatedAllPlayers.size} allPlayers")
            
            // Passing "data" as the operation name gives messages such as "Failed to sync data
            // updates".
            val result = syncDataUpdates(updatedHandicaps, updatedAllPlayers, "data")
            
            // Both branches only log, and the result is returned unchanged.
            when (result) {
                is DataUpdateResult.Success -> {
                    Log.d(TAG, "syncUpdatedData() completed successfully: ${result.message}")
                }
                is DataUpdateResult.Error -> {
                    Log.e(TAG, "syncUpdatedData() failed: ${result.message}")
                }
            }
            
            result
        } catch (e: Exception) {
            // This catches exceptions from the DAO reads above, which syncDataUpdates' own catch
            // does not cover.
            Log.e(TAG, "Error in syncUpdatedData()", e)
            DataUpdateResult.Error("Error in syncUpdatedData(): ${e.message}")
        }
    }
    
    /**
     * Marks records as synced locally
     */
    private suspend fun markRecordsAsSynced(
        handicaps: List<Handicap>,
        allPlayers: List<AllPlayers>
    ) {
        try {
            // Only rows still as they were sent are marked: one edited during the request keeps
            // its edit and stays unsynced.
            val unchangedHandicaps = daoProvider.handicapDao.getUpdatedHandicaps().first()
            // The filters below test membership with equals, so matching depends on how Handicap
            // and AllPlayers define equality.
            val unchangedAllPlayers = daoProvider.allPlayersDao.getUpdatedPlayers().first()
            // Mark handicaps as synced
            handicaps.filter { it in unchangedHandicaps }.forEach { handicap ->
                daoProvider.handicapDao.updateHandicap(handicap.copy(updated = false))
            }
            
            // Mark all_players as synced  
            allPlayers.filter { it in unchangedAllPlayers }.forEach { player ->
                daoProvider.allPlayersDao.updatePlayer(player.copy(updated = false))
            }
            
            Log.d(TAG, "Marked ${handicaps.size} handicaps, ${allPlayers.size} allPlayers synced")
        } catch (e: Exception) {
            // The exception is logged and not rethrown, so any rows left unmarked keep their
            // updated flag and are picked up again by the next syncUpdatedData.
            Log.e(TAG, "Error marking records as synced", e)
        }
    }

}
