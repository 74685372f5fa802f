/*
 * Keeps the local database in step with the league server in both directions. postResults sends
 * rows flagged updated = true and clears their flags once the server accepts them. downloadData
 * fetches one full data set, maps each part of it to table rows, rebuilds the stored User row and
 * the shared UserConstants state, and replaces the stored tables through
 * insertAllDataInTransaction. All three server calls read the bearer token from DvttaPreferences:
 * postResults and deleteAccount stop when it is null or empty, downloadData only when it is null.
 * A download deletes and refills the result tables, so unsent edits must be posted before
 * downloadData runs or they are lost.
 */
package au.com.norrilia.dvtta.network

import android.util.Log
import au.com.norrilia.dvtta.Constants
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.Competition
import au.com.norrilia.dvtta.data.tables.FinalsDoubles
import au.com.norrilia.dvtta.data.tables.FinalsPlayerGame
import au.com.norrilia.dvtta.data.tables.FinalsPlayerRubber
import au.com.norrilia.dvtta.data.tables.FixtureAwayPlayer
import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.FixtureHead
import au.com.norrilia.dvtta.data.tables.FixtureHomePlayer
import au.com.norrilia.dvtta.data.tables.Handicap
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import au.com.norrilia.dvtta.data.tables.PlayerLadder
import au.com.norrilia.dvtta.data.tables.PlayerResults
import au.com.norrilia.dvtta.data.tables.PlayerTypes
import au.com.norrilia.dvtta.data.tables.Section
import au.com.norrilia.dvtta.data.tables.TeamLadder
import au.com.norrilia.dvtta.data.tables.TeamResults
import au.com.norrilia.dvtta.data.tables.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Built once with its four collaborators. Each public method is a suspend function that fetches
 * the token itself, so callers need no setup order beyond calling from a coroutine.
 */
class DataRepository(
    private val daoProvider: DaoProvider,
    private val dvttaPreferences: DvttaPreferences,
    internal val apiService: ApiService,
    private val dataUpdateHelper: DataUpdateHelper
) {
    companion object {
        /**
         * Every log line written by this class uses this tag, so filtering on it shows the whole
         * post, delete and download trace.
         */
        private const val TAG = "DataRepository"
    }

    /**
     * Backing value for downloadProgress. Only downloadData writes it: 0 on entry and 100 after
     * the tables are refilled, with no values in between.
     */
    private val _downloadProgress = MutableStateFlow(0)
    /**
     * Read-only view for observers. A failed download leaves it at 0, because the step that sets
     * 100 is skipped on every failure path.
     */
    val downloadProgress: StateFlow<Int> = _downloadProgress.asStateFlow()

    /**
     * Posts all dirty data (team results, player results, and all players with updated = true) to the API.
     * On success, sets updated = false for all sent records.
     * @return a success result with the server's message, or an error result with the failure message
     */
    suspend fun postResults(): DataUpdateResult {
        // Any exception from the DAO reads, the network call or the flag updates reaches the catch
        // below and becomes an Error. Flags already cleared before such a throw stay cleared.
        try {
            Log.d(TAG, "Starting postResults()")

            // Get the token from preferences
            val token = dvttaPreferences.getToken()
            // An empty token is treated like a missing one, and the method returns before reading
            // or changing the database.
            if (token.isNullOrEmpty()) {
                Log.e(TAG, "No authentication token available for posting results")
                return DataUpdateResult.Error("No authentication token available")
            }

            // Get all dirty records from the database
            val dirtyTeamResults = daoProvider.teamResultsDao.getUpdatedTeamResults().first()
            // first() waits for the first emission of each query flow and then stops collecting.
            // This gives one list per table to send now and to compare against after the server
            // answers.
            val dirtyPlayerResults = daoProvider.playerResultsDao.getUpdatedPlayerResults().first()
            val dirtyAllPlayers = daoProvider.allPlayersDao.getUpdatedPlayers().first()

            // Check if there's any data to post
            if (dirtyTeamResults.isEmpty() && dirtyPlayerResults.isEmpty() && dirtyAllPlayers.isEmpty()) {
                Log.d(TAG, "No dirty results data to post")
                return DataUpdateResult.Success("No results to post")
            }

            // Create the request object
            val postResultRequest = PostResultRequest(
                teamResults = dirtyTeamResults,
                playerResults = dirtyPlayerResults,
                allPlayers = dirtyAllPlayers
            )

            // Call the API
            val response = apiService.postResult("Bearer $token", postResultRequest)
            // response.message may be null, so both branches below supply their own fallback text.
            Log.d(TAG, "API response: success=${response.success}, message=${response.message}")

            // Flags are cleared only when the server reports success. On a false flag every row
            // stays dirty and is resent by the next call.
            if (response.success) {
                Log.d(TAG, "Post results successful, clearing dirty flags")

                // Clear dirty flags for all sent records. A row edited while the request was in
                // flight no longer equals its snapshot: it keeps its edit and stays dirty, so the
                // next call sends it.
                val unchangedTeamResults = daoProvider.teamResultsDao.getUpdatedTeamResults().first()
                // The re-read happens after the server answered, so the `in` tests below see edits
                // made during the request; they compare whole values. For example, a team result
                // sent with rubbers 3 but now stored with rubbers 4 is absent from this new list,
                // so it keeps updated = true.
                val unchangedPlayerResults = daoProvider.playerResultsDao.getUpdatedPlayerResults().first()
                val unchangedAllPlayers = daoProvider.allPlayersDao.getUpdatedPlayers().first()
                // Clear team results
                for (result in dirtyTeamResults.filter { it in unchangedTeamResults }) {
                    // The whole snapshot record is written back, not just the flag; it equals the
                    // stored row, so only the flag changes.
                    val updatedTeamResult = result.copy(updated = false)
                    daoProvider.teamResultsDao.updateTeamResult(updatedTeamResult)
                }

                // Clear player results
                for (result in dirtyPlayerResults.filter { it in unchangedPlayerResults }) {
                    // Player results follow the same snapshot rule: a result changed while the
                    // request ran is skipped here and stays dirty.
                    val updatedPlayerResult = result.copy(updated = false)
                    daoProvider.playerResultsDao.updatePlayerResult(updatedPlayerResult)
                }

                // Clear all players
                for (player in dirtyAllPlayers.filter { it in unchangedAllPlayers }) {
                    // Players follow the same rule. Clearing the flag writes back the same profile
                    // values that were sent, so a player edited in flight is not overwritten.
                    val updatedPlayer = player.copy(updated = false)
                    daoProvider.allPlayersDao.updatePlayer(updatedPlayer)
                }

                // The counts are the snapshot sizes, so they include rows left dirty because they
                // changed while the request ran.
                Log.d(TAG, "Successfully posted and cleared ${dirtyTeamResults.size} team results, ${dirtyPlayerResults.size} player results, ${dirtyAllPlayers.size} allPlayers")

                // The server's message wins when present. Otherwise the text is built from the
                // snapshot sizes, for example "Successfully posted 2 team results, 5 player
                // results, 0 allPlayers".
                return DataUpdateResult.Success(
                    response.message ?: "Successfully posted ${dirtyTeamResults.size} team results, ${dirtyPlayerResults.size} player results, ${dirtyAllPlayers.size} allPlayers"
                )
            } else {
                // A false success flag with no message gives the fixed text "Post results failed".
                // No flags are touched on this path.
                val errorMessage = response.message ?: "Post results failed"
                Log.e(TAG, "Post results failed: $errorMessage")
                return DataUpdateResult.Error(errorMessage)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error posting results", e)
            // The exception text is passed through when present, so callers may see low-level
            // network or database messages. The fixed text is used only when the message is null.
            return DataUpdateResult.Error(e.message ?: "Error posting results")
        }
    }

    /**
     * Deletes the user's account from the server.
     *
     * @return a successful result holding the server response, or a failure holding the error
     */
    suspend fun deleteAccount(): Result<DeleteAccountResponse> {
        // Unlike postResults, outcomes come back as a Kotlin Result. Exceptions raised inside are
        // caught below and turned into Result.failure.
        try {
            Log.d(TAG, "Starting deleteAccount()")

            // Get the token from preferences
            val token = dvttaPreferences.getToken()
            // Empty and missing tokens both end here, before any network call.
            if (token.isNullOrEmpty()) {
                Log.e(TAG, "No authentication token available for deleting account")
                return Result.failure(Exception("No authentication token available"))
            }

            // Call the API
            Log.d(TAG, "Making API call to delete_account endpoint")
            // Only the server call is made. Local tables, the stored token and UserConstants are
            // not changed by this method.
            val response = apiService.deleteAccount("Bearer $token")
            Log.d(TAG, "API response: success=${response.success}, message=${response.message}")

            if (response.success) {
                Log.d(TAG, "Account deletion successful")
                // The whole response object is returned, so callers can read its message as well
                // as the flag.
                return Result.success(response)
            } else {
                val errorMessage = response.message ?: "Delete account failed"
                Log.e(TAG, "Delete account failed: $errorMessage")
                // A server-side refusal is wrapped in a plain Exception that carries the server
                // message, or a fixed fallback when the message is null.
                return Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error deleting account", e)
            // The original exception is returned as it is, so callers can still see its type.
            return Result.failure(e)
        }
    }

    /**
     * Row counts per table from one successful download, taken from the list sizes handed to
     * insertAllDataInTransaction. invoiceDetailsCount excludes details marked ignoreMe, because
     * those are dropped before they are counted.
     */
    data class DownloadResult(
        val fixtureHeadsCount: Int,
        val fixtureDetailsCount: Int,
        val fixtureHomePlayersCount: Int,
        val fixtureAwayPlayersCount: Int,
        val playerLaddersCount: Int,
        val teamLaddersCount: Int,
        val teamResultsCount: Int,
        val playerResultsCount: Int,
        val sectionsCount: Int,
        val competitionsCount: Int,
        val allPlayersCount: Int,
        val handicapsCount: Int,
        val invoicesCount: Int,
        val invoiceDetailsCount: Int,
        val invoicePaymentsCount: Int,
        val finalsPlayerRubbersCount: Int,
        val finalsPlayerGamesCount: Int,
        val finalsDoublesCount: Int
    )
    
    
    /**
     * Fetches one full data set for the signed-in account. On success it updates the User row and
     * UserConstants, replaces the local tables, refreshes the current player, saves the download
     * time and returns row counts. Failures, including network errors, come back as Result.failure
     * rather than being thrown. Stored team and player results are discarded, so postResults
     * should run first to keep unsent edits.
     */
    suspend fun downloadData(): Result<DownloadResult> {
        return try {
            // Reset first, so a retry shows 0 even when the previous run reached 100.
            _downloadProgress.value = 0
            
            // Get authentication token
            val token = dvttaPreferences.getToken()
                ?: return Result.failure(Exception("No authentication token available"))
            
            // Call API to get all data
            val currentUser = daoProvider.userDao.getCurrentUser()
            // Only a null token ends the call above; an empty string still goes on to the request.
            // The stored user's su_id is sent with it, and null is sent on a first run when no
            // user row exists.
            val currentSuId = currentUser?.su_id
            Log.d(TAG, "Making API call with API_VERSION: ${Constants.API_VERSION}, su_id: $currentSuId")
            // Exceptions from the network call skip every branch below and reach the outer catch,
            // which returns them unchanged as a failure.
            val response = apiService.getData("Bearer $token", currentSuId)
            // This block only logs. Its validation pass runs only when success is false but data
            // still came back, because validateApiResponseData needs non-null data; a null data
            // set is just reported.
            if (!response.success || response.data == null) { Log.e(TAG, "=== API RESPONSE ERROR DEBUG ===")
                Log.e(TAG, "Response success: ${response.success}")
                Log.e(TAG, "Response message: ${response.message}")
                Log.e(TAG, "Response data is null: ${response.data == null}")
                
                if (response.data != null) {
                    validateApiResponseData(response.data)
                }
            }
            
            // Check for API_VERSION parameter error
            if (response.success && response.data == null && response.message?.contains("API_VERSION parameter is required", ignoreCase = true) == true) {
                Log.w(TAG, "API_VERSION parameter is required by server")
                return Result.failure(Exception("API_VERSION parameter is required. Please update the app."))
            }
            
            // Check for API_VERSION not supported error
            if (response.success && response.data == null && response.message?.contains("API_VERSION version", ignoreCase = true) == true && response.message?.contains("is not supported", ignoreCase = true) == true) {
                Log.w(TAG, "API_VERSION ${Constants.API_VERSION} is not supported by server: ${response.message}")
                return Result.failure(Exception("API version ${Constants.API_VERSION} is not supported by the server. Please update the app."))
            }
            
            // Reached by a successful reply that carries data. A successful reply without data
            // whose message matched neither version check falls through to the plain failure at
            // the end.
            if (response.success && response.data != null) {
                Log.d(TAG, "API response successful, processing data...")
                
                // Inner try so that any mapping or database error is logged together with a
                // validation pass and turned into a friendlier message below, instead of reaching
                // the outer catch.
                try {
                    // Roles of the user from the response
                    val validRoles = response.data.data_user?.roles ?: emptyList()
                    
                    // Determine player type based on boolean fields from playerData
                    val playerType = try {
                        // Flags are tested in this order, so a player with bLifeMember = 1 and
                        // bJunior = 1 becomes LIFE_MEMBER. Only the value 1 counts as set, and a
                        // missing player object gives a null type.
                        if (response.data.player != null) {
                            when {
                                response.data.player.bLifeMember == 1 -> PlayerTypes.LIFE_MEMBER
                                response.data.player.bJunior == 1 -> PlayerTypes.JUNIOR
                                response.data.player.bRetired == 1 -> PlayerTypes.RETIRED
                                else -> PlayerTypes.REGISTERED // Default player type
                            }
                        } else {
                            null // No player data
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error processing player type from playerData: ${e.message}")
                        // Any error while reading the flags falls back to REGISTERED rather than
                        // null.
                        PlayerTypes.REGISTERED // Fall back to the default player type
                    }
                    
                    // Check if user has any roles
                    if (validRoles.isEmpty()) {
                        // An empty or missing role list ends the download. Local tables, the token
                        // and the in-memory user state are wiped, and the fetched data is not
                        // stored.
                        Log.e(TAG, "No roles found for user - clearing all data")
                        
                        // Clear all data
                        daoProvider.clearAllTables()
                        dvttaPreferences.clearToken()
                        
                        // Reset the stored user state
                        UserConstants.resetConstants()
                        
                        return Result.failure(Exception("No valid roles found for user. Please contact support."))
                    }
                    
                    // Handle user creation/update
                    val currentUser = daoProvider.userDao.getCurrentUser()
                    // The user row is read again here rather than reusing the earlier value. A
                    // missing row means a first sign-in, so a new row is inserted.
                    if (currentUser == null) {
                        // First time - create new user
                        Log.d(TAG, "id = response.data.data_user.id: ${response.data.data_user.id}")
                        // su_id comes from the su_player text: "42" becomes 42, while null or
                        // non-numeric text such as "abc" becomes null.
                        val newUser = User(
                            id = response.data.data_user.id,
                            email = response.data.data_user.email,
                            name = response.data.data_user.name,
                            su_id = response.data.data_user.su_player?.toLongOrNull(),
                            roles = validRoles,
                            playerType = playerType // Use determined player type
                        )
                        daoProvider.userDao.insertUser(newUser)
                        // UserConstants is updated after the insert, so the shared state matches
                        // the stored row.
                        UserConstants.updateConstants(newUser) // Update UserConstants when user is created
                    } else {
                        // Update existing user
                        val updatedUser = currentUser.copy(
                            id = response.data.data_user.id,
                            email = response.data.data_user.email,
                            name = response.data.data_user.name,
                            su_id = response.data.data_user.su_player?.toLongOrNull(),
                            roles = validRoles,
                            playerType = playerType // Use determined player type
                        )
                        
                        // If the ID changed, replace the old user row instead of updating it
                        if (currentUser.id != updatedUser.id) {
                            // Delete the old user first, then insert the updated one
                            daoProvider.userDao.deleteUserById(currentUser.id)
                            // Deleting by the old id first leaves a single user row keyed by the
                            // new id, rather than the old row plus a new one.
                            daoProvider.userDao.insertUser(updatedUser)
                        } else {
                            // Same ID, just update normally
                            daoProvider.userDao.updateUser(updatedUser)
                        }
                        
                        // Done on both update paths, so the shared state carries the new roles and
                        // player type before the players list is matched below.
                        UserConstants.updateConstants(updatedUser) // Update UserConstants when user data changes
                    }
                    
                    // Prepare player ladders
                    val playerLadders = response.data.vw_player_ladder?.mapIndexed { index, vwPlayerLadder ->
                        PlayerLadder(
                            id = index.toLong(),
                            playerID = vwPlayerLadder.playerID,
                            fullName = vwPlayerLadder.fullName,
                            teamName = vwPlayerLadder.teamName,
                            sectionID = vwPlayerLadder.sectionID,
                            wins = vwPlayerLadder.wins,
                            losses = vwPlayerLadder.losses,
                            games = vwPlayerLadder.games,
                            perc = vwPlayerLadder.perc,
                            isUnpaid = vwPlayerLadder.isUnpaid
                        )
                    } ?: emptyList()
                    
                    // Prepare team ladders
                    val teamLadders = response.data.vw_team_ladder?.mapIndexed { index, vwTeamLadder ->
                        TeamLadder(
                            id = index.toLong(),
                            teamID = vwTeamLadder.teamID,
                            teamName = vwTeamLadder.teamName,
                            sectionID = vwTeamLadder.sectionID,
                            wins = vwTeamLadder.wins,
                            losses = vwTeamLadder.losses,
                            games = vwTeamLadder.games,
                            points = vwTeamLadder.points,
                            rubbers = vwTeamLadder.rubbers
                        )
                    } ?: emptyList()
                    
                    // Prepare team results
                    val teamResults = response.data.team_results?.map { teamResultData ->
                        TeamResults(
                            id = teamResultData.id,
                            fixtureDetailID = teamResultData.fixtureID,
                            teamID = teamResultData.teamID,
                            rubbers = teamResultData.rubbers,
                            isHomeTeam = teamResultData.isHomeTeam == 1,
                            positionsAllowed = teamResultData.positionsAllowed,
                            updated = false
                        )
                    } ?: emptyList()
                    
                    // Prepare player results
                    val playerResults = response.data.player_results?.map { vwPlayerResult ->
                        PlayerResults(
                            id = vwPlayerResult.id,
                            teamResultID = vwPlayerResult.teamResultID,
                            playerID = vwPlayerResult.playerID,
                            result = vwPlayerResult.result,
                            positionName = vwPlayerResult.positionName,
                            isFillin = vwPlayerResult.isFillin == 1,
                            isFillInRequired = vwPlayerResult.isFillInRequired == 1,
                            updated = false
                        )
                    } ?: emptyList()
                    
                    // Prepare handicaps
                    val handicaps = response.data.handicaps?.map { vwHandicap ->
                        Handicap(
                            id = vwHandicap.id,
                            playerID = vwHandicap.playerID,
                            sectionID = vwHandicap.sectionID,
                            handicap = vwHandicap.handicap
                        )
                    } ?: emptyList()
                    
                    // Find current player from all_players
                    val currentUserId = UserConstants.currentUser.value?.id
                    // Set inside the map below when a player's userID equals the id read from
                    // UserConstants just above. With several matches the last one wins, and a null
                    // user id matches nothing.
                    var currentPlayer: AllPlayers? = null
                    // A missing all_players list gives an empty one. Missing names become
                    // "Unknown", and every row starts with updated = false, so downloaded players
                    // are clean.
                    val allPlayers = response.data.all_players?.map { vwAllPlayer ->
                        val allPlayer = AllPlayers(
                            id = vwAllPlayer.id,
                            userID = vwAllPlayer.userID,
                            surname = vwAllPlayer.surname ?: "Unknown",
                            firstName = vwAllPlayer.firstName ?: "Unknown",
                            address1 = vwAllPlayer.address1,
                            address2 = vwAllPlayer.address2,
                            suburb = vwAllPlayer.suburb,
                            postcode = vwAllPlayer.postcode,
                            email = vwAllPlayer.email,
                            mobile = vwAllPlayer.mobile,
                            bRetired = vwAllPlayer.bRetired,
                            bJunior = vwAllPlayer.bJunior,
                            bLifeMember = vwAllPlayer.bLifeMember,
                            bGradeSecretary = vwAllPlayer.bGradeSecretary,
                            bCommittee = vwAllPlayer.bCommittee,
                            sbPay = vwAllPlayer.sbPay,
                            ttvMemberNo = vwAllPlayer.ttvMemberNo,
                            alias = vwAllPlayer.alias,
                            updated = false
                        )
                        
                        // Check if this player is the current user
                        if (currentUserId != null && vwAllPlayer.userID == currentUserId) {
                            // Kept for the setCurrentPlayer call after the map. The lookup from
                            // stored players after the insert can replace it.
                            currentPlayer = allPlayer
                        }
                        
                        // The lambda's last expression is the mapped row, so every player is kept
                        // whether or not it matched the user.
                        allPlayer
                    } ?: emptyList()
                    
                    // Update UserConstants with current player if found
                    currentPlayer?.let { player ->
                        UserConstants.setCurrentPlayer(player)
                    }
                    
                    // Prepare sections
                    val sections = response.data.vw_current_sections?.map { vwCurrentSection ->
                        Section(
                            ID = vwCurrentSection.ID,
                            year = vwCurrentSection.year,
                            competitionID = vwCurrentSection.competitionID,
                            seasonControlID = vwCurrentSection.seasonControlID,
                            gradeID = vwCurrentSection.gradeID,
                            gradeName = vwCurrentSection.gradeName,
                            compName = vwCurrentSection.compName,
                            seasonName = vwCurrentSection.seasonName,
                            isPublished = vwCurrentSection.isPublished,
                            isActive = vwCurrentSection.isActive,
                            useTeams = vwCurrentSection.useTeams,
                            gameDescription = vwCurrentSection.gameDescription,
                            maxNoOfTeamPlayers = vwCurrentSection.maxNoOfTeamPlayers,
                            maxPlayerRubbers = vwCurrentSection.maxPlayerRubbers,
                            maxTeamRubbers = vwCurrentSection.maxTeamRubbers,
                            maxTotalTeamSinglesRubbers = vwCurrentSection.maxTotalTeamSinglesRubbers,
                            maxTotalTeamDoublesRubbers = vwCurrentSection.maxTotalTeamDoublesRubbers,
                            maxPointsPerGame = vwCurrentSection.maxPointsPerGame,
                            maxSetsPerGame = vwCurrentSection.maxSetsPerGame,
                            noOfDoublesGames = vwCurrentSection.noOfDoublesGames,
                            enterLosses = vwCurrentSection.enterLosses,
                            homePositions = vwCurrentSection.homePositions,
                            awayPositions = vwCurrentSection.awayPositions,
                            scoreMethod = vwCurrentSection.scoreMethod,
                            scoreSheetOrder = vwCurrentSection.scoreSheetOrder,
                            calcSetsToGroupID = vwCurrentSection.calcSetsToGroupID,
                            minGameSets = vwCurrentSection.minGameSets,
                            minMatchRubbers = vwCurrentSection.minMatchRubbers
                        )
                    } ?: emptyList()
                    
                    // Prepare competitions
                    val competitions = response.data.vw_active_comps?.map { competition ->
                        Competition(
                            CID = competition.cid,
                            scid = competition.scid,
                            year = competition.year,
                            compName = competition.compName,
                            seasonName = competition.seasonName
                        )
                    } ?: emptyList()
                    
                    // Prepare fixture data
                    val fixtureHeads = response.data.vw_current_fixture_head.map { fixtureHead ->
                        val holidayText = fixtureHead.holiday
                        // An empty holiday string is stored as null, while text such as "Easter"
                        // is kept. This list and the fixture details are read without a null
                        // check, unlike most other parts of the response.
                        FixtureHead(
                            id = fixtureHead.fixtureHeadID,
                            year = fixtureHead.year,
                            gradeName = fixtureHead.gradeName,
                            compName = fixtureHead.compName,
                            gradeID = fixtureHead.gradeID,
                            competitionID = fixtureHead.competitionID,
                            date = fixtureHead.date,
                            sectionID = fixtureHead.sectionID,
                            week = fixtureHead.week,
                            roundNo = fixtureHead.roundNo,
                            holiday = if (holidayText.isNotEmpty()) holidayText else null,
                            isRoundComplete = fixtureHead.isRoundComplete,
                            emailStatus = fixtureHead.emailStatus,
                            finalTypeID = fixtureHead.finalTypeID,
                            finals_description = fixtureHead.finals_description,
                            details = fixtureHead.details,
                            isCancelled = fixtureHead.isCancelled,
                            editDetails = fixtureHead.editDetails,
                            editedBy = fixtureHead.editedBy,
                            editedWhen = fixtureHead.editedWhen
                        )
                    }
                    
                    // Missing team names become "Unknown Team"; the other fields are copied as
                    // sent.
                    val fixtureDetails = response.data.vw_current_fixture_detail.map { fixtureDetail ->
                        FixtureDetail(
                            id = fixtureDetail.id,
                            sectionId = fixtureDetail.sectionId,
                            fixtureDate = fixtureDetail.fixtureDate,
                            fixtureHeadID = fixtureDetail.fixtureHeadID,
                            location = fixtureDetail.location,
                            isBye = fixtureDetail.isBye,
                            isComplete = fixtureDetail.isComplete,
                            homeTeamID = fixtureDetail.homeTeamID,
                            awayTeamID = fixtureDetail.awayTeamID,
                            homeTeamName = fixtureDetail.homeTeamName ?: "Unknown Team",
                            awayTeamName = fixtureDetail.awayTeamName ?: "Unknown Team"
                        )
                    }
                    
                    // A null list gives an empty one, and a null handicap becomes an empty string,
                    // so stored handicaps are never null.
                    val fixtureHomePlayers = response.data.vw_current_fixture_det_home_players?.map { homePlayer ->
                        FixtureHomePlayer(
                            uniqueId = homePlayer.uniqueId,
                            sectionID = homePlayer.sectionID,
                            fixtureDetailID = homePlayer.fixtureDetailID,
                            fixtureDate = homePlayer.fixtureDate,
                            playerID = homePlayer.playerID,
                            teamName = homePlayer.teamName,
                            playerName = homePlayer.playerName,
                            handicap = homePlayer.handicap ?: ""
                        )
                    } ?: emptyList()
                    
                    // Same rules as the home players, written to a separate table.
                    val fixtureAwayPlayers = response.data.vw_current_fixture_det_away_players?.map { awayPlayer ->
                        FixtureAwayPlayer(
                            uniqueId = awayPlayer.uniqueId,
                            sectionID = awayPlayer.sectionID,
                            fixtureDetailID = awayPlayer.fixtureDetailID,
                            fixtureDate = awayPlayer.fixtureDate,
                            playerID = awayPlayer.playerID,
                            teamName = awayPlayer.teamName,
                            playerName = awayPlayer.playerName,
                            handicap = awayPlayer.handicap ?: ""
                        )
                    } ?: emptyList()
                    
                    // Prepare invoice data
                    val invoices = mutableListOf<Invoice>()
                    // These three lists are filled together in one pass over the invoices, so
                    // nested rows from every invoice end up side by side.
                    val invoiceDetails = mutableListOf<InvoiceDetail>()
                    val invoicePayments = mutableListOf<InvoicePayment>()
                    
                    // The index is used only in the log message when an invoice fails to map.
                    response.data.invoices?.forEachIndexed { index, invoice ->
                        try {
                            // Null competitions, invoiceDetails text and email_sent become empty
                            // strings; the other fields are copied as sent.
                            invoices.add(
                                Invoice(
                                    id = invoice.id,
                                    year = invoice.year,
                                    playerID = invoice.playerID,
                                    competitions = invoice.competitions ?: "",
                                    invoiceDetails = invoice.invoiceDetails ?: "",
                                    invoiceDate = invoice.invoiceDate,
                                    dueDate = invoice.dueDate,
                                    bAdHoc = invoice.bAdHoc,
                                    email_sent = invoice.email_sent ?: "",
                                    shortTitle = invoice.shortTitle,
                                    sBPAY_Code = invoice.sBPAY_Code,
                                    bPayRef = invoice.bPayRef,
                                    playerName = invoice.playerName
                                )
                            )
                            
                            // Each detail takes invoiceID from its parent invoice, not from the
                            // detail itself, so it links to the invoice it was nested under.
                            invoice.invoice_details?.forEach { detail ->
                                if (!detail.ignoreMe) { // Only include details that are not ignored
                                    // Only non-ignored details are added, so every stored detail
                                    // has ignoreMe = false.
                                    invoiceDetails.add(
                                        InvoiceDetail(
                                            id = detail.id,
                                            invoiceID = invoice.id,
                                            invoiceDetailTypeID = detail.invoiceDetailTypeID,
                                            ignoreMe = detail.ignoreMe,
                                            extraDetails = detail.extraDetails,
                                            amount = detail.amount
                                        )
                                    )
                                }
                            }
                            
                            // Payments keep the invoiceID sent on the payment itself, unlike the
                            // details above.
                            invoice.invoice_payments?.forEach { payment ->
                                invoicePayments.add(
                                    InvoicePayment(
                                        id = payment.id,
                                        invoiceID = payment.invoiceID,
                                        paidDate = payment.paidDate,
                                        paidAmount = payment.paidAmount,
                                        type = payment.type,
                                        bankUploadID = payment.bankUploadID
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "Error processing invoice $index", e)
                            // Rethrown after logging, so the whole download fails in the catch
                            // below. The fetched tables have not been replaced yet at this point,
                            // though the user row has already been written.
                            throw e
                        }
                    }
                    
                    // Prepare finals data
                    val finalsPlayerRubbers = mutableListOf<FinalsPlayerRubber>()
                    val finalsPlayerGames = mutableListOf<FinalsPlayerGame>()
                    val finalsDoubles = mutableListOf<FinalsDoubles>()
                    
                    // fh_finals is read without a null check, while its two lists may be null and
                    // are then skipped.
                    response.data.fh_finals.let { finalsDTO ->
                        // Player rubbers
                        finalsDTO.result_players_rubbers?.forEach { rubberDto ->
                            try {
                                // Each rubber is added before its games. A game keeps the
                                // resultPlayerRubberID it was sent with, not the parent rubber's
                                // id.
                                finalsPlayerRubbers.add(
                                    FinalsPlayerRubber(
                                        id = rubberDto.id,
                                        pos = rubberDto.pos,
                                        desc = rubberDto.desc,
                                        fixtureDetailID = rubberDto.fixtureDetailID,
                                        homePlayerResultID = rubberDto.homePlayerResultID,
                                        awayPlayerResultID = rubberDto.awayPlayerResultID,
                                        homeRubber = rubberDto.homeRubber,
                                        awayRubber = rubberDto.awayRubber,
                                        homeGames = rubberDto.homeGames,
                                        awayGames = rubberDto.awayGames
                                    )
                                )
                                
                                // Player games for this rubber
                                rubberDto.result_player_games?.forEach { gameDto ->
                                    finalsPlayerGames.add(
                                        FinalsPlayerGame(
                                            id = gameDto.id,
                                            resultPlayerRubberID = gameDto.resultPlayerRubberID,
                                            setNumber = gameDto.setNumber,
                                            homeScore = gameDto.homeScore,
                                            awayScore = gameDto.awayScore,
                                            homeWin = gameDto.homeWin,
                                            awayWin = gameDto.awayWin
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "Error processing finals rubber ${rubberDto.id}", e)
                                // Logged with the rubber id, then rethrown, so one bad rubber
                                // fails the whole download.
                                throw e
                            }
                        }
                        
                        // Doubles
                        finalsDTO.result_doubles?.forEach { doubleDto ->
                            try {
                                // Doubles have no nested rows; each one maps to exactly one stored
                                // row.
                                finalsDoubles.add(
                                    FinalsDoubles(
                                        id = doubleDto.id,
                                        desc = doubleDto.desc,
                                        fixtureDetailID = doubleDto.fixtureDetailID,
                                        homeWin = doubleDto.homeWin,
                                        awayWin = doubleDto.awayWin
                                    )
                                )
                            } catch (e: Exception) {
                                Log.e(TAG, "Error processing finals doubles ${doubleDto.id}", e)
                                throw e
                            }
                        }
                    }
                    
                    // Insert all data in a transaction
                    insertAllDataInTransaction(
                        fixtureHeads, fixtureDetails, fixtureHomePlayers, fixtureAwayPlayers,
                        playerLadders, teamLadders, teamResults, playerResults,
                        sections, competitions, allPlayers, handicaps,
                        invoices, invoiceDetails, invoicePayments,
                        finalsPlayerRubbers, finalsPlayerGames, finalsDoubles
                    )
                    
                    // Update current player from the stored players of the current user
                    daoProvider.userDao.getCurrentUser()?.let { user ->
                        daoProvider.allPlayersDao.getPlayerByUserId(user.id).first()?.let { player ->
                            UserConstants.setCurrentPlayer(player)
                        }
                    }
                    
                    // Mark the download as complete
                    _downloadProgress.value = 100
                
                // Save last download date
                dvttaPreferences.saveLastDownloadDate(System.currentTimeMillis())
                
                // The download time was saved just above, only after the insert and the
                // current-player refresh succeeded. The counts come from the mapped lists, so they
                // equal what was handed for insertion, not a new query of the tables.
                val result = DownloadResult(
                    fixtureHeadsCount = fixtureHeads.size,
                    fixtureDetailsCount = fixtureDetails.size,
                    fixtureHomePlayersCount = fixtureHomePlayers.size,
                    fixtureAwayPlayersCount = fixtureAwayPlayers.size,
                    playerLaddersCount = playerLadders.size,
                    teamLaddersCount = teamLadders.size,
                    teamResultsCount = teamResults.size,
                    playerResultsCount = playerResults.size,
                    sectionsCount = sections.size,
                    competitionsCount = competitions.size,
                    allPlayersCount = allPlayers.size,
                    handicapsCount = handicaps.size,
                    invoicesCount = invoices.size,
                    invoiceDetailsCount = invoiceDetails.size,
                    invoicePaymentsCount = invoicePayments.size,
                    finalsPlayerRubbersCount = finalsPlayerRubbers.size,
                    finalsPlayerGamesCount = finalsPlayerGames.size,
                    finalsDoublesCount = finalsDoubles.size
                )
                
                    // Reached only after every table write and the download-date save have
                    // finished without throwing.
                    Result.success(result)
                    
                } catch (e: Exception) {
                    // The exception is logged, then validateApiResponseData runs, so the log also
                    // shows which fields looked empty or zero.
                    Log.e(TAG, "Error processing API response data", e)
                    Log.e(TAG, "Exception type: ${e.javaClass.simpleName}")
                    Log.e(TAG, "Exception message: ${e.message}")
                    if (response.data != null) {
                        validateApiResponseData(response.data)
                    }
                    Log.e(TAG, "Stack trace:", e)
                    
                    // The friendly text is chosen by searching the exception message for class
                    // names. A message such as "java.lang.NullPointerException: x" gives "Missing
                    // required data in API response", and any other message is embedded as it is.
                    val errorMessage = when {
                        e.message?.contains("NullPointerException") == true -> 
                            "Missing required data in API response"
                        e.message?.contains("ClassCastException") == true -> 
                            "Data type mismatch in API response"
                        e.message?.contains("NoSuchElementException") == true -> 
                            "Expected data element not found in API response"
                        else -> 
                            "Error processing API response: ${e.message}"
                    }
                    
                    // The original exception is attached as the cause, so its stack trace stays
                    // available to callers.
                    Result.failure(Exception(errorMessage, e))
                }
            } else {
                // Covers a false success flag, and a successful reply without data whose message
                // matched neither version check.
                Result.failure(Exception("API response was not successful"))
            }
        } catch (e: Exception) {
            // Errors outside the inner block, such as network or token failures, are returned as
            // they are.
            Result.failure(e)
        }
    }

    // Replaces all stored rows: every table is cleared first, then refilled from the given lists.
    suspend fun insertAllDataInTransaction(
        fixtureHeads: List<FixtureHead>,
        fixtureDetails: List<FixtureDetail>,
        homePlayers: List<FixtureHomePlayer>,
        awayPlayers: List<FixtureAwayPlayer>,
        playerLadders: List<PlayerLadder>,
        teamLadders: List<TeamLadder>,
        teamResults: List<TeamResults>,
        playerResults: List<PlayerResults>,
        sections: List<Section>,
        competitions: List<Competition>,
        allPlayers: List<AllPlayers>,
        handicaps: List<Handicap>,
        invoices: List<Invoice>,
        invoiceDetails: List<InvoiceDetail>,
        invoicePayments: List<InvoicePayment>,
        finalsPlayerRubbers: List<FinalsPlayerRubber>,
        finalsPlayerGames: List<FinalsPlayerGame>,
        finalsDoubles: List<FinalsDoubles>
    ) {

        // Every delete runs before any insert, so rows from the previous download never mix with
        // new ones. The User table is not touched here; downloadData keeps it up to date on its
        // own.
        daoProvider.fixtureHeadDao.deleteAllFixtureHeads()
        daoProvider.fixtureDetailDao.deleteAllFixtureDetails()
        daoProvider.fixtureHomePlayerDao.deleteAllFixtureHomePlayers()
        daoProvider.fixtureAwayPlayerDao.deleteAllFixtureAwayPlayers()
        daoProvider.playerLadderDao.deleteAllPlayerLadders()
        daoProvider.teamLadderDao.deleteAllTeamLadders()
        daoProvider.sectionDao.deleteAllSections()
        daoProvider.competitionDao.deleteAllCompetitions()
        daoProvider.allPlayersDao.deleteAllPlayers()
        daoProvider.handicapDao.deleteAllHandicaps()
        daoProvider.invoiceDao.deleteAllInvoices()
        daoProvider.invoiceDetailDao.deleteAllInvoiceDetails()
        daoProvider.invoicePaymentDao.deleteAllPayments()
        // Deleting the results also removes rows still flagged updated = true, so unsent edits are
        // lost unless postResults ran first.
        daoProvider.teamResultsDao.deleteAllTeamResults()
        daoProvider.playerResultsDao.deleteAllPlayerResults()

        // The finals tables are cleared last, after the result tables.
        daoProvider.finalsPlayerRubberDao.deleteAllFinalsPlayerRubbers()
        daoProvider.finalsPlayerGameDao.deleteAllFinalsPlayerGames()
        daoProvider.finalsDoublesDao.deleteAllFinalsDoubles()

        // Inserts start only after all deletes, in fixture, ladder, result, section, player,
        // handicap, invoice and finals order.
        daoProvider.fixtureHeadDao.insertFixtureHeads(fixtureHeads)
        daoProvider.fixtureDetailDao.insertFixtureDetails(fixtureDetails)
        daoProvider.fixtureHomePlayerDao.insertFixtureHomePlayers(homePlayers)
        daoProvider.fixtureAwayPlayerDao.insertFixtureAwayPlayers(awayPlayers)
        // Ladder ids come from list positions in downloadData (0, 1, 2 and so on), so the same id
        // can name a different row after each download; the earlier delete keeps old ids from
        // clashing.
        daoProvider.playerLadderDao.insertPlayerLadders(playerLadders)
        daoProvider.teamLadderDao.insertTeamLadders(teamLadders)
        // Team results arrive with updated = false, and isHomeTeam is true only where the server
        // sent 1; 0 or any other value gives false.
        daoProvider.teamResultsDao.insertTeamResults(teamResults)
        // Player results also arrive clean. isFillin and isFillInRequired are true only for a
        // server value of 1.
        daoProvider.playerResultsDao.insertPlayerResults(playerResults)
        daoProvider.sectionDao.insertSections(sections)
        daoProvider.competitionDao.insertCompetitions(competitions)
        // Players are stored with updated = false, so postResults sends none of them until they
        // are edited locally.
        daoProvider.allPlayersDao.insertPlayers(allPlayers)
        daoProvider.handicapDao.insertHandicaps(handicaps)
        daoProvider.invoiceDao.insertInvoices(invoices)
        // Only details without ignoreMe reach this list, because downloadData filters them out
        // while mapping.
        daoProvider.invoiceDetailDao.insertInvoiceDetails(invoiceDetails)
        daoProvider.invoicePaymentDao.insertPayments(invoicePayments)

        // Games are inserted after their rubbers and linked through the resultPlayerRubberID they
        // were sent with.
        daoProvider.finalsPlayerRubberDao.insertFinalsPlayerRubbers(finalsPlayerRubbers)
        daoProvider.finalsPlayerGameDao.insertFinalsPlayerGames(finalsPlayerGames)
        daoProvider.finalsDoublesDao.insertFinalsDoublesList(finalsDoubles)

    }

    // Checks a fetched API response and logs an error for each empty, zero or missing field.
    private fun validateApiResponseData(data: DvttaData) {
        // Each group below sits in its own try, so an exception in one group is logged and the
        // next group still runs. The method only writes log lines and changes no state.
        Log.e(TAG, "=== VALIDATING API RESPONSE DATA ===")
        
        // Validate data_user
        try {
            // Only null or empty text and zero ids are flagged; other values are not
            // range-checked.
            if (data.data_user.name.isNullOrEmpty()) {
                Log.e(TAG, "ERROR: data_user.name is null or empty")
            }
            if (data.data_user.email.isNullOrEmpty()) {
                Log.e(TAG, "ERROR: data_user.email is null or empty")
            }
            // Empty roles are logged here as well; downloadData treats that case as loss of
            // access.
            if (data.data_user.roles.isEmpty()) {
                Log.e(TAG, "ERROR: data_user.roles is empty")
            }
            // su_player is text. A missing value is logged even though downloadData accepts it and
            // stores a null su_id.
            if (data.data_user.su_player.isNullOrEmpty()) {
                Log.e(TAG, "ERROR: data_user.su_player is null or empty")
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: data_user validation failed: ${e.message}")
        }
        
        // Validate FixtureHeadData
        try {
            // An empty list is reported once, then each element is checked, and the index in each
            // message points at that element.
            if (data.vw_current_fixture_head.isEmpty()) {
                Log.e(TAG, "ERROR: vw_current_fixture_head is empty")
            }
            data.vw_current_fixture_head.forEachIndexed { index, fixture ->
                if (fixture.fixtureHeadID == 0L) {
                    Log.e(TAG, "ERROR: vw_current_fixture_head[$index].FixtureHeadID is 0")
                }
                if (fixture.sectionID == 0L) {
                    Log.e(TAG, "ERROR: vw_current_fixture_head[$index].SectionID is 0")
                }
                if (fixture.gradeName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_head[$index].GradeName is null or empty")
                }
                if (fixture.compName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_head[$index].CompName is null or empty")
                }
                if (fixture.date.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_head[$index].Date is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_current_fixture_head validation failed: ${e.message}")
        }
        
        // Validate FixtureDetailData
        try {
            // Same pattern as the fixture heads; the location and both team names must be
            // non-empty.
            if (data.vw_current_fixture_detail.isEmpty()) {
                Log.e(TAG, "ERROR: vw_current_fixture_detail is empty")
            }
            data.vw_current_fixture_detail.forEachIndexed { index, detail ->
                if (detail.id == 0L) {
                    Log.e(TAG, "ERROR: vw_current_fixture_detail[$index].id is 0")
                }
                if (detail.fixtureHeadID == 0L) {
                    Log.e(TAG, "ERROR: vw_current_fixture_detail[$index].FixtureHeadID is 0")
                }
                if (detail.sectionId == 0L) {
                    Log.e(TAG, "ERROR: vw_current_fixture_detail[$index].SectionId is 0")
                }
                if (detail.fixtureDate.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_detail[$index].fixtureDate is null or empty")
                }
                if (detail.location.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_detail[$index].Location is null or empty")
                }
                if (detail.homeTeamName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_detail[$index].HomeTeamName is null or empty")
                }
                if (detail.awayTeamName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_detail[$index].AwayTeamName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_current_fixture_detail validation failed: ${e.message}")
        }
        
        // Validate FixtureHomePlayerData
        try {
            // The home and away player lists may be null, and then these groups log nothing.
            data.vw_current_fixture_det_home_players?.forEachIndexed { index, player ->
                if (player.uniqueId.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_home_players[$index].uniqueId is null or empty")
                }
                if (player.playerID == 0L) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_home_players[$index].PlayerID is 0")
                }
                if (player.playerName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_home_players[$index].PlayerName is null or empty")
                }
                if (player.teamName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_home_players[$index].TeamName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_current_fixture_det_home_players validation failed: ${e.message}")
        }
        
        // Validate FixtureAwayPlayerData
        try {
            data.vw_current_fixture_det_away_players?.forEachIndexed { index, player ->
                if (player.uniqueId.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_away_players[$index].uniqueId is null or empty")
                }
                if (player.playerID == 0L) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_away_players[$index].PlayerID is 0")
                }
                if (player.playerName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_away_players[$index].PlayerName is null or empty")
                }
                if (player.teamName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_fixture_det_away_players[$index].TeamName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_current_fixture_det_away_players validation failed: ${e.message}")
        }
        
        // Validate PlayerLadderData
        try {
            // Ladder rows are checked for zero ids and a missing name only; their win, loss and
            // percentage fields are not checked.
            data.vw_player_ladder?.forEachIndexed { index, ladder ->
                if (ladder.playerID == 0L) {
                    Log.e(TAG, "ERROR: vw_player_ladder[$index].PlayerID is 0")
                }
                if (ladder.fullName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_player_ladder[$index].FullName is null or empty")
                }
                if (ladder.sectionID == 0L) {
                    Log.e(TAG, "ERROR: vw_player_ladder[$index].SectionID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_player_ladder validation failed: ${e.message}")
        }
        
        // Validate TeamLadderData
        try {
            // Team ladder rows need a non-zero team and section and a team name.
            data.vw_team_ladder?.forEachIndexed { index, ladder ->
                if (ladder.teamID == 0L) {
                    Log.e(TAG, "ERROR: vw_team_ladder[$index].TeamID is 0")
                }
                if (ladder.teamName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_team_ladder[$index].TeamName is null or empty")
                }
                if (ladder.sectionID == 0L) {
                    Log.e(TAG, "ERROR: vw_team_ladder[$index].SectionID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_team_ladder validation failed: ${e.message}")
        }
        
        // Validate SectionData
        try {
            // Sections are checked for a zero ID and for missing grade, competition and season
            // names.
            data.vw_current_sections?.forEachIndexed { index, section ->
                if (section.ID == 0L) {
                    Log.e(TAG, "ERROR: vw_current_sections[$index].ID is 0")
                }
                if (section.gradeName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_sections[$index].GradeName is null or empty")
                }
                if (section.compName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_sections[$index].CompName is null or empty")
                }
                if (section.seasonName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_current_sections[$index].SeasonName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_current_sections validation failed: ${e.message}")
        }
        
        // Validate CompetitionData
        try {
            // Competitions are flagged for a zero CID or missing names; scid and year are not
            // checked.
            data.vw_active_comps?.forEachIndexed { index, comp ->
                if (comp.cid == 0L) {
                    Log.e(TAG, "ERROR: vw_active_comps[$index].CID is 0")
                }
                if (comp.compName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_active_comps[$index].CompName is null or empty")
                }
                if (comp.seasonName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: vw_active_comps[$index].SeasonName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: vw_active_comps validation failed: ${e.message}")
        }
        
        // Validate PlayerData
        try {
            // The single player object is optional, so nothing is logged when it is absent.
            data.player?.let { player ->
                if (player.id == 0L) {
                    Log.e(TAG, "ERROR: player.id is 0")
                }
                if (player.userID == 0L) {
                    Log.e(TAG, "ERROR: player.UserID is 0")
                }
                if (player.firstName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: player.FirstName is null or empty")
                }
                if (player.surname.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: player.Surname is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: player validation failed: ${e.message}")
        }
        
        // Validate AllPlayers
        try {
            // all_players is tested for emptiness directly, unlike the nullable lists above.
            if (data.all_players.isEmpty()) {
                Log.e(TAG, "ERROR: all_players is empty")
            }
            data.all_players.forEachIndexed { index, player ->
                if (player.id == 0L) {
                    Log.e(TAG, "ERROR: all_players[$index].id is 0")
                }
                if (player.userID == 0L) {
                    Log.e(TAG, "ERROR: all_players[$index].UserID is 0")
                }
                if (player.firstName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: all_players[$index].FirstName is null or empty")
                }
                if (player.surname.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: all_players[$index].Surname is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: all_players validation failed: ${e.message}")
        }
        
        // Validate Handicap
        try {
            // Handicaps need non-zero ids for the row, the player and the section.
            if (data.handicaps.isEmpty()) {
                Log.e(TAG, "ERROR: handicaps is empty")
            }
            data.handicaps.forEachIndexed { index, handicap ->
                if (handicap.id == 0L) {
                    Log.e(TAG, "ERROR: handicaps[$index].id is 0")
                }
                if (handicap.playerID == 0L) {
                    Log.e(TAG, "ERROR: handicaps[$index].PlayerID is 0")
                }
                if (handicap.sectionID == 0L) {
                    Log.e(TAG, "ERROR: handicaps[$index].SectionID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: handicaps validation failed: ${e.message}")
        }
        
        // Validate TeamResultsData
        try {
            // Team results are flagged for a zero id, fixture or team; their rubbers are not
            // checked.
            if (data.team_results.isEmpty()) {
                Log.e(TAG, "ERROR: team_results is empty")
            }
            data.team_results.forEachIndexed { index, result ->
                if (result.id == 0L) {
                    Log.e(TAG, "ERROR: team_results[$index].id is 0")
                }
                if (result.fixtureID == 0L) {
                    Log.e(TAG, "ERROR: team_results[$index].FixtureID is 0")
                }
                if (result.teamID == 0L) {
                    Log.e(TAG, "ERROR: team_results[$index].TeamID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: team_results validation failed: ${e.message}")
        }
        
        // Validate PlayerResultsData
        try {
            // Player results are flagged for a zero id, team result or player.
            if (data.player_results.isEmpty()) {
                Log.e(TAG, "ERROR: player_results is empty")
            }
            data.player_results.forEachIndexed { index, result ->
                if (result.id == 0L) {
                    Log.e(TAG, "ERROR: player_results[$index].id is 0")
                }
                if (result.teamResultID == 0L) {
                    Log.e(TAG, "ERROR: player_results[$index].TeamResultID is 0")
                }
                if (result.playerID == 0L) {
                    Log.e(TAG, "ERROR: player_results[$index].PlayerID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: player_results validation failed: ${e.message}")
        }
        
        // Validate InvoiceData
        try {
            // Only the invoice header is checked here; nested details and payments, and the finals
            // data, are not validated.
            data.invoices?.forEachIndexed { index, invoice ->
                if (invoice.id == 0L) {
                    Log.e(TAG, "ERROR: invoices[$index].id is 0")
                }
                if (invoice.playerID == 0L) {
                    Log.e(TAG, "ERROR: invoices[$index].PlayerID is 0")
                }
                if (invoice.playerName.isNullOrEmpty()) {
                    Log.e(TAG, "ERROR: invoices[$index].PlayerName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "ERROR: invoices validation failed: ${e.message}")
        }
        
        // The end marker shows in the log that the pass finished, even when a group above failed
        // partway.
        Log.e(TAG, "=== VALIDATION COMPLETE ===")
    }
}
