package au.com.norrilia.dvtta.network

import android.util.Log
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Wraps the local DAOs and the API. Both public methods turn failures into return values instead
 * of throwing.
 */
class DataRepository(
    private val daoProvider: DaoProvider,
    private val dvttaPreferences: DvttaPreferences,
    internal val apiService: ApiService,
    private val dataUpdateHelper: DataUpdateHelper
) {
    companion object {
        private const val TAG = "DataRepository"
    }

    private val _downloadProgress = MutableStateFlow(0)
    val downloadProgress: StateFlow<Int> = _downloadProgress.asStateFlow()

    /**
     * Posts all dirty data (team results, player results, and all players with isDirty = true) to the API.
     * On success, sets isDirty = false for all sent records.
     * @return a success result with the server's message, or an error result with the failure message
     */
    suspend fun postResults(): DataUpdateResult {
        try {
            Log.d(TAG, "Starting postResults()")
            Log.d(TAG, "Starting postResults()")

            // Get the token from preferences
            val token = dvttaPreferences.getToken()
            // A null or empty token both stop the call before any network request.
            if (token.isNullOrEmpty()) {
                Log.e(TAG, "No authentication token available for posting results")
                return DataUpdateResult.Error("No authentication token available")
            }

            // Get all dirty records from the database
            val dirtyTeamResults = daoProvider.getTeamResultsDao().getUpdatedTeamResults().first()
            // Each first() takes a single snapshot of the dirty rows. Only these snapshot lists
            // are sent and later cleared.
            val dirtyPlayerResults = daoProvider.getPlayerResultsDao().getUpdatedPlayerResults().first()
            val dirtyAllPlayers = daoProvider.getAllPlayersDao().getUpdatedPlayers().first()

            // Check if there's any data to post
            if (dirtyTeamResults.isEmpty() && dirtyPlayerResults.isEmpty() && dirtyAllPlayers.isEmpty()) {
                Log.d(TAG, "No dirty results data to post")
                // Nothing to send counts as success, so callers do not treat an idle sync as a
                // failure.
                return DataUpdateResult.Success("No results to post")
            }

            // Create the request object
            val postResultRequest = PostResultRequest(
                teamResults = dirtyTeamResults,
                playerResults = dirtyPlayerResults,
                allPlayers = dirtyAllPlayers
            )

            // Serializes the request body; the result is not used
            GsonBuilder().setPrettyPrinting().create().toJson(postResultRequest)

            // Call the API
            val response = apiService.postResult("Bearer $token", postResultRequest)
            Log.d(TAG, "API response: success=${response.success}, message=${response.message}")

            // Flags are cleared only when the server reports success. On an error response or an
            // exception every row stays dirty, so the next call sends it again.
            if (response.success) {
                Log.d(TAG, "Post results successful, clearing dirty flags")

                // Clear dirty flags for all sent records
                // Clear team results
                for (result in dirtyTeamResults) {
                    // The whole snapshot record is written back, not just the flag, so the stored
                    // row ends up matching what was sent.
                    val updatedTeamResult = result.copy(isDirty = false)
                    daoProvider.getTeamResultsDao().updateTeamResult(updatedTeamResult)
                }

                // Clear player results
                for (result in dirtyPlayerResults) {
                    val updatedPlayerResult = result.copy(isDirty = false)
                    daoProvider.getPlayerResultsDao().updatePlayerResult(updatedPlayerResult)
                }

                // Clear all players
                for (player in dirtyAllPlayers) {
                    val updatedPlayer = player.copy(isDirty = false)
                    daoProvider.getAllPlayersDao().updatePlayer(updatedPlayer)
                }

                Log.d(TAG, "Successfully posted and cleared ${dirtyTeamResults.size} team results, ${dirtyPlayerResults.size} player results, ${dirtyAllPlayers.size} allPlayers")

                // The server's message is preferred. The counts are only a fallback when the
                // server sends none.
                return DataUpdateResult.Success(
                    response.message ?: "Successfully posted ${dirtyTeamResults.size} team results, ${dirtyPlayerResults.size} player results, ${dirtyAllPlayers.size} allPlayers"
                )
            } else {
                val errorMessage = response.message ?: "Post results failed"
                Log.e(TAG, "Post results failed: $errorMessage")
                return DataUpdateResult.Error(errorMessage)
            }
        } catch (e: Exception) {
            // If an update throws partway through clearing, rows already cleared stay clean and
            // the rest stay dirty.
            Log.e(TAG, "Error posting results", e)
            return DataUpdateResult.Error(e.message ?: "Error posting results")
        }
    }

    /**
     * Deletes the user's account from the server.
     *
     * @return a successful result holding the server response, or a failure holding the error
     */
    suspend fun deleteAccount(): Result<DeleteAccountResponse> {
        try {
            Log.d(TAG, "Starting deleteAccount()")

            // Get the token from preferences
            val token = dvttaPreferences.getToken()
            if (token.isNullOrEmpty()) {
                Log.e(TAG, "No authentication token available for deleting account")
                return Result.failure(Exception("No authentication token available"))
            }

            // Call the API
            Log.d(TAG, "Making API call to delete_account endpoint")
            val response = apiService.deleteAccount("Bearer $token")
            Log.d(TAG, "API response: success=${response.success}, message=${response.message}")

            if (response.success) {
                Log.d(TAG, "Account deletion successful")
                // The full server response is passed back so callers can read its fields.
                return Result.success(response)
            } else {
                val errorMessage = response.message ?: "Delete account failed"
                Log.e(TAG, "Delete account failed: $errorMessage")
                return Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            // Network and parsing exceptions are returned inside the Result instead of being
            // rethrown.
            Log.e(TAG, "Error deleting account", e)
            return Result.failure(e)
        }
    }

}
