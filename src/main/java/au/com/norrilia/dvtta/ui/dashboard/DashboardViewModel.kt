/*
 * Gathers the signed-in player's upcoming matches, invoices, ladder statistics and last download
 * time from local DAOs and preferences into one DashboardUiState exposed as a StateFlow.
 * loadDashboardData reads the current user and player from UserConstants first, then runs the
 * loaders one after another in a single coroutine. Each loader catches its own errors and writes
 * only its own fields through copy. Downloads and uploads go through DataRepository and
 * DataUpdateHelper; a download first counts locally changed records and, if there are any, waits
 * behind a dialog flag for confirmDownload or cancelDownload. After a successful download or
 * upload the dashboard is reloaded and the changed-record flag is checked again.
 */
package au.com.norrilia.dvtta.ui.dashboard

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.Constants
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.Competition
import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.FixtureHead
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.network.DataRepository
import au.com.norrilia.dvtta.network.DataUpdateHelper
import au.com.norrilia.dvtta.network.DataUpdateResult
import au.com.norrilia.dvtta.ui.invoices.InvoiceListViewModel
import au.com.norrilia.dvtta.ui.shared.DirtyRecordsInfo
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Takes its DAOs, preferences and network repository through the constructor. The deferred loaders
 * further down are given this whole instance rather than single DAOs.
 */
class DashboardViewModel(
    internal val daoProvider: DaoProvider,
    private val dataRepository: DataRepository,
    private val dvttaPreferences: DvttaPreferences
) : ViewModel() {

    /**
     * Built once from the same DAO provider and preferences and the repository's API service. Only
     * uploadData calls it, to send locally changed records.
     */
    private val dataUpdateHelper = DataUpdateHelper(daoProvider, dvttaPreferences, dataRepository.apiService)

    /**
     * Every update below replaces the whole state with a copy of the current value that changes
     * only some fields. Each loader therefore touches only its own fields and leaves the rest as
     * the last writer set them.
     */
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    // Nested ViewModel for invoice management
    val invoiceListViewModel = InvoiceListViewModel(daoProvider)

    // Cache of player display names by player ID
    internal var cachedPlayerNameMap: Map<Long, String>? = null

    /**
     * Both are snapshots taken from UserConstants at the start of each loadDashboardData and stay
     * null until then. player decides whether matches, invoices and stats are loaded at all, and
     * the download and invoice-list code also reads it.
     */
    private var user: User? = null
    internal var player: AllPlayers? = null

    /**
     * Only starts a new load, so each call launches another coroutine; calls are not merged.
     */
    fun refreshDashboardData() {
        loadDashboardData()
    }

    fun loadDashboardData() {
        viewModelScope.launch {
            try {
                // isLoading is set here and cleared only at the end or in the catch. The loaders
                // below never touch it.
                _uiState.value = _uiState.value.copy(isLoading = true)

                // user and player must be read before the loaders run, because loadUnpaidInvoices
                // and loadQuickStats read the player field rather than a parameter.
                user = UserConstants.currentUser.value
                player = UserConstants.currentPlayer.value

                _uiState.value = _uiState.value.copy(
                    userName = getFullName(),
                    playerName = getPlayerName(),
                    player = player,
                    user = user
                )

                // The loaders run one after another in this coroutine. Each catches its own
                // exceptions and writes an empty or zero value for its part, so one failure does
                // not stop the rest.
                loadNextMatch(player)
                loadUnpaidInvoices()
                loadQuickStats()
                loadLastDownloadDate()
                // The first value says whether a download should be offered; the second says
                // whether the local player table is empty.
                val (isDownloadNeeded, hasNoLocalData) = checkIfDownloadNeeded()
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    isDownloadNeeded = isDownloadNeeded,
                    hasNoData = hasNoLocalData
                )

            } catch (e: Exception) {
                Log.e("DashboardViewModel", "Error loading dashboard data", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to load dashboard data: ${e.message}"
                )
            }
        }
    }
    /**
     * Empty when no player has been read yet or none is signed in.
     */
    fun getPlayerName(): String {
        return player?.displayName ?: ""
    }

    /**
     * Falls back from the player's display name to the user's name, then to a fixed error text
     * when both are missing.
     */
    fun getFullName(): String {
            return player?.displayName ?: (user?.name ?: "Error in User")
    }

    /**
     * A null player clears the list instead of leaving an earlier one in place; any failure also
     * ends with an empty list.
     */
    private suspend fun loadNextMatch(player: AllPlayers?) {
        try {
            if (player == null) {
                _uiState.value = _uiState.value.copy(nextMatches = emptyList())
                return
            }

            // Get the player's ID from the AllPlayers table
            val playerId = player.id

            // Find relevant fixture details for this player, avoiding duplicate section card matches
            val nextMatches = findNextMatchesForAllSections(playerId)
            
            _uiState.value = _uiState.value.copy(nextMatches = nextMatches)

        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error loading next matches", e)
            _uiState.value = _uiState.value.copy(
                nextMatches = emptyList()
            )
        }
    }

    /**
     * Walks from the player's own result rows up to fixture heads. Player results give team result
     * IDs, those give fixture detail IDs, and those give fixture head IDs, each made distinct so
     * every row is fetched once. Any exception ends with an empty list. Example: result rows in
     * two team results of one section and one team result of another, with future heads in both
     * sections, give at most two entries.
     */
    private suspend fun findNextMatchesForAllSections(playerId: Long): List<NextMatchInfo> {
        try {
            // LocalDate.toString gives ISO yyyy-MM-dd, the form passed to futureFixtureHeads as
            // today.
            val currentDate = LocalDate.now().toString() // ISO format: YYYY-MM-DD

            // Only consider TeamResults that include this player (fast path)
            val playerResults = daoProvider.playerResultsDao.getPlayerResultsByPlayerId(playerId).first()
            // No result rows means the player is in no team, so nothing further is queried.
            if (playerResults.isEmpty()) return emptyList()
            val relevantTeamResultIds = playerResults.map { it.teamResultID }.distinct()
            // Wrapped in coroutineScope, which returns only after all work started inside it has
            // completed.
            val relevantTeamResults = coroutineScope { relevantTeamResults(relevantTeamResultIds, this@DashboardViewModel) }

            // Map TeamResults -> FixtureDetails -> FixtureHeads where date >= today
            val relevantFixtureDetailIds = relevantTeamResults.map { it.fixtureDetailID }.distinct()
            val relevantFixtureDetails = coroutineScope { relevantFixtureDetails(relevantFixtureDetailIds, this@DashboardViewModel) }

            val fixtureHeadIds = relevantFixtureDetails.map { it.fixtureHeadID }.distinct()
            // Cancelled rounds are left out, so the next match is the next one that is played.
            val futureFixtureHeads = coroutineScope { futureFixtureHeads(fixtureHeadIds, this@DashboardViewModel, currentDate) }
            // Stops early when futureFixtureHeads keeps no head.
            if (futureFixtureHeads.isEmpty()) return emptyList()

            // Group by section and pick earliest upcoming per section
            val sectionToEarliestHead = futureFixtureHeads
                .groupBy { it.sectionID }
                .mapValues { entry ->
                    entry.value.sortedWith(RoundNoThenByComparator(FixtureHeadDateComparator())).first()
                }

            // For each section's earliest match, find the team involving the player and build display data
            val nextMatches = mutableListOf<NextMatchInfo>()
            // Each section contributes at most one fixture: the earliest by date, then by round
            // number. If the player is not found in that fixture, the section is left out; a
            // later fixture in the same section is not tried. The result is sorted by raw date
            // string.
            for (fixtureHead in sectionToEarliestHead.values) {
                // Each call does its own full set of reference loads for that section's head.
                val nextMatch = locateTeamInFixtureDetailFromPlayerResults(playerId, fixtureHead)
                if (nextMatch != null) {
                    nextMatches.add(nextMatch)
                }
            }

            // Sort by date for stable ordering
            return nextMatches.sortedWith(NextMatchRawDateComparator())
        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error finding next matches from player results", e)
            return emptyList()
        }
    }

    /**
     * Loads the head's fixture details, competition, player names and handicaps together. It then
     * returns match data for the first fixture detail in which the player appears on either side.
     * Returns null when no detail holds the player or when any step throws.
     */
    private suspend fun locateTeamInFixtureDetailFromPlayerResults(
        playerId: Long,
        fixtureHead: FixtureHead
    ): NextMatchInfo? {
        try {
            // Load reference data concurrently for efficiency
            val (fixtureDetails: List<FixtureDetail>, competition: Competition?, refData) = coroutineScope {
                val fixtureDetailsDeferred = async { FixtureDetailsDeferred(this@DashboardViewModel, fixtureHead)(this) }
                val competitionDeferred = async { CompetitionDeferred(this@DashboardViewModel, fixtureHead)(this) }
                val allPlayersDeferred = async { PlayerNamesDeferred(this@DashboardViewModel)(this) }
                val handicapsDeferred = async { HandicapsDeferred(this@DashboardViewModel, fixtureHead)(this) }
                Triple(
                    fixtureDetailsDeferred.await(),
                    competitionDeferred.await(),
                    Pair(allPlayersDeferred.await(), handicapsDeferred.await())
                )
            }
            // refData was packed as a Pair so that four results fit in the Triple; here it is
            // unpacked again.
            val (allPlayers, handicaps) = refData

            // A missing competition gives an empty season name, not a failure.
            val seasonName = competition?.seasonName ?: ""
            // If two handicap rows share a player ID, associate keeps the later one. Players with
            // no row get a null handicap.
            val handicapMap = handicaps.associate { it.playerID to it.handicap }

            for (fixtureDetail in fixtureDetails) {
                // Team results are matched to home and away by team id; a missing one gives that
                // side no players.
                val (homeTeamResult, awayTeamResult) = locateTeamResults(fixtureDetail)
                val (homeTeamResults, awayTeamResults) = locateTeamPlayerResults(homeTeamResult, awayTeamResult)

                // The player may appear on both sides; the when below then picks HOME.
                val inHome = homeTeamResults.any { it.playerID == playerId }
                val inAway = awayTeamResults.any { it.playerID == playerId }

                // Details without the player are skipped. The loop returns at the first detail
                // that has the player, so later details of the same head are not examined.
                if (!inHome && !inAway) continue

                // Result rows whose player ID is not in allPlayers are dropped by mapNotNull, so a
                // team can list fewer players than it has results.
                val homePlayerInfos = homeTeamResults.mapNotNull { playerResult ->
                    allPlayers[playerResult.playerID]?.let { PlayerInfo(it, playerResult.isFillin, playerResult.isFillInRequired, handicapMap[playerResult.playerID]) }
                }
                val homeTeamInfo = TeamInfo(fixtureDetail.homeTeamName, homePlayerInfos)

                val awayPlayerInfos = awayTeamResults.mapNotNull { playerResult ->
                    allPlayers[playerResult.playerID]?.let { PlayerInfo(it, playerResult.isFillin, playerResult.isFillInRequired, handicapMap[playerResult.playerID]) }
                }
                val awayTeamInfo = TeamInfo(fixtureDetail.awayTeamName, awayPlayerInfos)

                // Example: a player found only among the away results gives AWAY.
                val ourTeam = when {
                    inHome -> "HOME"
                    inAway -> "AWAY"
                    else -> ""
                }

                // A nonzero isBye leaves both teams null while keeping the date, location and
                // season. A null location is replaced by a placeholder text.
                return NextMatchInfo(
                    competitionName = fixtureHead.compName,
                    gradeName = fixtureHead.gradeName,
                    dateLong = formatDateDayOfWeek(fixtureHead.date),
                    dateShort = formatDate(fixtureHead.date),
                    rawDate = fixtureHead.date,
                    location = fixtureDetail.location ?: "Location TBD",
                    homeTeam = if (fixtureDetail.isBye == 0) homeTeamInfo else null,
                    awayTeam = if (fixtureDetail.isBye == 0) awayTeamInfo else null,
                    isHome = ourTeam,
                    seasonName = seasonName
                )
            }

            // Reached when no fixture detail of this head lists the player.
            return null
        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error locating team in fixture detail from player results", e)
            return null
        }
    }



    /**
     * Fills invoices with the player's own invoices: the remaining amount, paid total and overdue
     * flag for each.
     */
    private suspend fun loadUnpaidInvoices() {
        try {
            // Without a player there is no one to list invoices for, so the list is cleared and
            // the unpaid flag reset.
            if (player == null) {
                _uiState.value = _uiState.value.copy(invoices = emptyList(), hasUnpaidInvoices = false)
                return
            }
            // Optimized: Load all data concurrently using coroutineScope for structured concurrency
            val (allInvoices, allInvoiceDetails, allInvoicePayments) = coroutineScope {
                // Only the player's own invoices; an official's download holds every member's.
                val invoicesDeferred = async { UnpaidInvoicesDeferred(this@DashboardViewModel)(this) }
                // The three loads run concurrently, and each deferred loader is given this
                // ViewModel. A failure in any of them cancels the others and lands in the outer
                // catch.
                val detailsDeferred = async { UnpaidInvoiceDetailsDeferred(this@DashboardViewModel)(this) }
                val paymentsDeferred = async { UnpaidPaymentsDeferred(this@DashboardViewModel)(this) }

                Triple(invoicesDeferred.await(), detailsDeferred.await(), paymentsDeferred.await())
            }

            // Pre-group data for efficient lookups
            val detailsMap = allInvoiceDetails
                .filter { !it.ignoreMe }
                .groupBy { it.invoiceID }
            // Detail lines flagged ignoreMe were dropped above, so they never count toward an
            // invoice's total. Grouping by invoice ID turns the per-invoice sums below into map
            // lookups.
            val paymentsMap = allInvoicePayments.groupBy { it.invoiceID }

            val unpaidInvoiceInfos = mutableListOf<InvoiceInfo>()
            // Every loaded invoice becomes an InvoiceInfo, paid ones included, with isPaid marking
            // those that are settled. A failure on one invoice logs it and skips only that one.
            // Example: detail lines of 30.0 and 20.0 with one payment of 15.0 give a total of
            // 50.0, 15.0 paid, not paid, and 35.0 remaining.
            allInvoices.forEach { invoice ->
                try {
                    // Calculate total amount using grouped data
                    val totalAmount = detailsMap[invoice.id]?.sumOf { 
                        try { it.amount } catch (e: Exception) { 
                            Log.e("DashboardViewModel", "Error parsing amount for detail ${it.id}", e)
                            0.0 
                        }
                    } ?: 0.0

                    val invoicePayments = paymentsMap[invoice.id] ?: emptyList()

                    val totalPaid = invoicePayments.sumOf { payment -> payment.paidAmount }
                    // Paying at least the total counts as paid, so an overpayment shows as paid
                    // with nothing remaining. An invoice with no details and no payments has a
                    // total of 0.0 and counts as paid.
                    val isPaid = totalPaid >= totalAmount

                    val remainingAmount = if (!isPaid) totalAmount - totalPaid else 0.0

                    // Check if invoice is overdue
                    val isOverdue = if (!isPaid) {
                       try {
                           LocalDate.parse(invoice.dueDate).isBefore(LocalDate.now())
                       } catch (e: Exception) {
                           Log.w("DashboardViewModel", "Error parsing due date for invoice ${invoice.id}: ${invoice.dueDate}", e)
                           false // Default to not overdue if date parsing fails
                       }

                    } else false

                    Log.d("DashboardViewModel", "isOverdue $isOverdue")
                    // The description falls back to the invoice number when shortTitle is null.
                    // The due date is shown in the long formatDate form.
                    val invoiceInfo = InvoiceInfo(
                        id = invoice.id,
                        description = invoice.shortTitle ?: "Invoice #${invoice.id}",
                        amountOwing = remainingAmount,
                        amountPaid = totalPaid,
                        dueDate = formatDate(invoice.dueDate),
                        isOverdue = isOverdue,
                        isPaid = isPaid,
                    )

                    unpaidInvoiceInfos.add(invoiceInfo)
                } catch (e: Exception) {
                    Log.e("DashboardViewModel", "Error processing invoice ${invoice.id}", e)
                    // Skip this invoice and continue with others
                }
            }
            // hasUnpaidInvoices is true when at least one listed invoice is not fully paid.
            val hasUnpaid = unpaidInvoiceInfos.any { !it.isPaid }
            _uiState.value = _uiState.value.copy(invoices = unpaidInvoiceInfos, hasUnpaidInvoices = hasUnpaid)
        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error loading unpaid invoices", e)
            // Set empty state when there's an error
            _uiState.value = _uiState.value.copy(invoices = emptyList(), hasUnpaidInvoices = false)
        }
    }

    /**
     * The totals add up every ladder row of the player, but a per-section StatItem is made only
     * for sections found in the section table. Example: rows with 3 wins and 1 loss in section 5
     * and 2 wins and 2 losses in section 7 give totals of 5 wins and 3 losses. If section 7 is
     * missing, only section 5 gets a StatItem, but the totals stay 5 and 3.
     */
    private suspend fun loadQuickStats() {
        try {
            if (player == null) {
                _uiState.value = _uiState.value.copy(quickStats = QuickStats(0, 0, 0))
                return
            }
            // Get the player's ladder data from PlayerLadder view
            val allPlayerLadderData = daoProvider.playerLadderDao.getAllPlayerLadder().first()
            val playerLadderData = allPlayerLadderData.filter { it.playerID == player!!.id }

            if (playerLadderData.isNotEmpty()) {
                // Calculate aggregated stats from all sections
                val totalWins = playerLadderData.sumOf { it.wins }
                val totalLosses = playerLadderData.sumOf { it.losses }
                val totalGames = playerLadderData.sumOf { it.games }

                // Get section information for each ladder entry - fetch all sections at once
                val sectionIds = playerLadderData.map { it.sectionID }.distinct()
                // One query fetches every needed section by ID, and associateBy keys them by ID
                // for the lookup below.
                val allSections = daoProvider.sectionDao.getSectionsByIds(sectionIds).first()
                val sectionsMap = allSections.associateBy { it.ID }

                val statItems = mutableListOf<StatItem>()

                // Group by section ID to ensure proper section-specific calculations
                val statsBySectionId = playerLadderData.groupBy { it.sectionID }

                statsBySectionId.forEach { (sectionId, ladderEntries) ->
                    val section = sectionsMap[sectionId]
                    if (section != null) {
                        // Aggregate stats for this specific section
                        val sectionWins = ladderEntries.sumOf { it.wins }
                        val sectionLosses = ladderEntries.sumOf { it.losses }
                        val sectionGames = ladderEntries.sumOf { it.games }

                        // Use the first ladder entry for section stats
                        val firstLadderInfo = ladderEntries.firstOrNull()
                        // The win percentage is taken as stored on the section's first row, not
                        // computed from the summed wins and games. A missing value gives 0f.
                        val winPercentage = firstLadderInfo?.perc ?: 0f

                        val statItem = StatItem(
                            id = sectionId,
                            name = section.gradeName,
                            title = "${section.compName}, ${section.seasonName}",
                            wins = sectionWins,
                            losses = sectionLosses,
                            games = sectionGames,
                            winPercentage = winPercentage
                        )
                        statItems.add(statItem)
                    }
                }

                // Sort stats by percentage descending
                if (statItems.size > 1) {
                    // Ordering follows StatItemWinPercentageDescendingComparator; a single item
                    // needs no sort.
                    statItems.sortWith(StatItemWinPercentageDescendingComparator())
                }

                val quickStats = QuickStats(
                    wins = totalWins,
                    losses = totalLosses,
                    games = totalGames,
                    allStats = statItems
                )

                _uiState.value = _uiState.value.copy(quickStats = quickStats)
            } else {
                // No ladder rows for the player gives all-zero stats, the same as having no player
                // or a failure.
                _uiState.value = _uiState.value.copy(quickStats = QuickStats(0, 0, 0))
            }

        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error loading quick stats", e)
            _uiState.value = _uiState.value.copy(quickStats = QuickStats(0, 0, 0))
        }
    }

    /**
     * Formats the stored epoch-millisecond download time in the device's time zone as a long date
     * followed by a 12-hour time, joined by "at". When no time is stored, the field is set to
     * null.
     */
    private fun loadLastDownloadDate() {
        try {
            val lastDownloadDate = dvttaPreferences.getLastDownloadDate()
            val formattedDate = if (lastDownloadDate != null) {
                val timestamp = Instant.ofEpochMilli(lastDownloadDate)
                val dateTime = timestamp.atZone(ZoneId.systemDefault())
                val date = dateTime.toLocalDate()
                val time = dateTime.toLocalTime()

                val dateFormatter = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy")
                val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")

                val formattedDateStr = date.format(dateFormatter)
                val formattedTimeStr = time.format(timeFormatter)

                "$formattedDateStr at $formattedTimeStr"
            } else null

            _uiState.value = _uiState.value.copy(lastDownloadDate = formattedDate)
        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error loading last download date", e)
            _uiState.value = _uiState.value.copy(lastDownloadDate = null)
        }
    }

    /**
     * Expects an ISO yyyy-MM-dd string and returns it with weekday, month name, day and year in
     * the default locale. Null gives "Unknown Date", and a string that fails to parse is returned
     * unchanged.
     */
    private fun formatDate(dateString: String?): String {
        return try {
            if (dateString == null) return "Unknown Date"
            val date = LocalDate.parse(dateString)
            val formatter = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy")
            date.format(formatter)
        } catch (e: Exception) {
            Log.w("DashboardViewModel", "Error formatting date: $dateString", e)
            dateString ?: "Unknown Date"
        }
    }
    /**
     * Follows the same input rules as formatDate but returns only the weekday name, or "Today"
     * when the date equals the device's current date.
     */
    private fun formatDateDayOfWeek(dateString: String?): String {
        return try {
            if (dateString == null) return "Unknown Date"
            val date = LocalDate.parse(dateString)

            if (date == LocalDate.now())
            {
                "Today"
            } else {
                val formatter = DateTimeFormatter.ofPattern("EEEE")
                date.format(formatter)
            }
        } catch (e: Exception) {
            Log.w("DashboardViewModel", "Error formatting date: $dateString", e)
            dateString ?: "Unknown Date"
        }
    }

    /**
     * Clearing the message lets the screen stop showing it; nothing else in the state changes.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    fun clearSuccessMessage() {
        _uiState.value = _uiState.value.copy(successMessage = null)
    }

    // Data Management Functions
    private suspend fun checkIfDownloadNeeded(): Pair<Boolean, Boolean> {
        // A download is offered when the local player table is empty, or when the last download is
        // missing or more than two days old.
        return try {
            val playersCount = daoProvider.allPlayersDao.getAllPlayers().first().size
            val hasNoLocalData = playersCount == 0

            val lastDownloadDate = dvttaPreferences.getLastDownloadDate()
            // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, which fits in Int; subtracting it from
            // the Long clock gives a Long cutoff. Example: a download three days ago is below the
            // cutoff, so needsDownload is true.
            val twoDaysAgo = System.currentTimeMillis() - (2 * 24 * 60 * 60 * 1000) // 2 days in milliseconds
            val isOlderThanTwoDays = lastDownloadDate == null || lastDownloadDate < twoDaysAgo

            val needsDownload = hasNoLocalData || isOlderThanTwoDays

            Pair(needsDownload, hasNoLocalData)
        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error checking if download is needed", e)
            // If we can't determine, assume download is needed
            Pair(true, true)
        }
    }

    /**
     * When any locally changed record exists, this only raises the dialog flag and stores the
     * counts. The download then waits for confirmDownload, while cancelDownload just hides the
     * dialog.
     */
    fun downloadData() {
        viewModelScope.launch {
            try {
                val dirtyInfo = getDirtyRecordsInfo()

                if (dirtyInfo.hasAnyDirtyData) {
                    // Show confirmation dialog
                    _uiState.value = _uiState.value.copy(
                        showDirtyDataDialog = true,
                        dirtyRecordsInfo = dirtyInfo
                    )
                } else {
                    // No dirty data, proceed with download
                    performDownload()
                }
            } catch (e: Exception) {
                Log.e("DashboardViewModel", "Error checking dirty data", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error checking data: ${e.message}"
                )
            }
        }
    }

    /**
     * Counts the changed rows in four tables, read one after another, taking the current value of
     * each flow with first(). Any DAO failure propagates to the caller.
     */
    private suspend fun getDirtyRecordsInfo(): DirtyRecordsInfo {
        val dirtyTeamResults = daoProvider.teamResultsDao.getUpdatedTeamResults().first()
        val dirtyPlayerResults = daoProvider.playerResultsDao.getUpdatedPlayerResults().first()
        val dirtyPlayers = daoProvider.allPlayersDao.getUpdatedPlayers().first()
        val dirtyHandicaps = daoProvider.handicapDao.getUpdatedHandicaps().first()

        return DirtyRecordsInfo(
            teamResultsCount = dirtyTeamResults.size,
            playerResultsCount = dirtyPlayerResults.size,
            allPlayersCount = dirtyPlayers.size,
            handicapsCount = dirtyHandicaps.size
        )
    }

    fun confirmDownload() {
        viewModelScope.launch {
            try {
                // The dialog is hidden before the download starts. The stored dirtyRecordsInfo
                // counts are left as they were.
                _uiState.value = _uiState.value.copy(showDirtyDataDialog = false)
                performDownload()
            } catch (e: Exception) {
                Log.e("DashboardViewModel", "Error downloading data", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error downloading data: ${e.message}"
                )
            }
        }
    }

    fun cancelDownload() {
        _uiState.value = _uiState.value.copy(
            showDirtyDataDialog = false
        )
    }

    /**
     * Clears old messages and sets isLoading before the network call. On success it starts a
     * dashboard reload and a changed-record check, both of which launch their own coroutines and
     * return at once, so the success message is set without waiting for them. The invoice list is
     * reloaded with the player read by the previous load, because the new load has only been
     * launched. The finally block runs after the whole fold, including the wait on success, and
     * only then clears isLoading.
     */
    private suspend fun performDownload() {
        try {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                errorMessage = null,
                successMessage = null
            )

            val result = dataRepository.downloadData()

            result.fold(
                onSuccess = { downloadResult ->
                    // Reload dashboard data with new information
                    loadDashboardData()
                    player?.let { invoiceListViewModel.loadInvoicesForPlayer(it.id) }
                    checkForDirtyData()

                    _uiState.value = _uiState.value.copy(
                        successMessage = "Data downloaded successfully"
                    )

                    // Clear success message after 5 seconds
                    delay(Constants.SUCCESS_DISPLAY_TIME_MS)
                    _uiState.value = _uiState.value.copy(successMessage = null)
                },
                onFailure = { error ->
                    Log.e("DashboardViewModel", "Download failed", error)
                    _uiState.value = _uiState.value.copy(
                        errorMessage = "Download failed: ${error.message}"
                    )
                }
            )
        } catch (e: Exception) {
            Log.e("DashboardViewModel", "Error downloading data", e)
            _uiState.value = _uiState.value.copy(
                errorMessage = "Error downloading data: ${e.message}"
            )
        } finally {
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    /**
     * Posts results first and then syncs changed records; the sync runs whatever postResults
     * returned, but an exception from either call ends in the catch. Success needs both results to
     * be Success. Otherwise the message joins each Error's text with a semicolon, and a result
     * that is neither Success nor Error adds nothing to the message.
     */
    fun uploadData() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoading = true)

                // Post results to server first
                val postResult = dataRepository.postResults()

                // Then upload changed records
                val uploadResult = dataUpdateHelper.syncUpdatedData()

                when {
                    postResult is DataUpdateResult.Success && uploadResult is DataUpdateResult.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            successMessage = "Results posted and data uploaded successfully"
                        )
                        // The reload and the recheck are launched after isLoading has already been
                        // cleared.
                        refreshDashboardData()
                        checkForDirtyData()
                    }
                    else -> {
                        val errorMessage = buildString {
                            if (postResult is DataUpdateResult.Error) {
                                append("Post results failed: ${postResult.message}")
                            }
                            if (uploadResult is DataUpdateResult.Error) {
                                if (isNotEmpty()) append("; ")
                                append("Upload failed: ${uploadResult.message}")
                            }
                        }
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = errorMessage
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("DashboardViewModel", "Error uploading data", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to upload data: ${e.message}"
                )
            }
        }
    }

    /**
     * Writes the flag to the state as well as returning it, so callers that ignore the value still
     * update the screen.
     */
    private suspend fun hasAnyDirtyData(): Boolean {
        val dirtyInfo = getDirtyRecordsInfo()

        // Update the state with the current dirty status
        _uiState.value = _uiState.value.copy(hasAnyDirtyData = dirtyInfo.hasAnyDirtyData)

        return dirtyInfo.hasAnyDirtyData
    }

    // Check for dirty data and update the state
    fun checkForDirtyData() {
        // Launched and not awaited; the returned value is discarded, and only the state update
        // matters.
        viewModelScope.launch {
            hasAnyDirtyData()
        }
    }

    // Function to initialize InvoiceListViewModel when dependencies are ready
    fun initializeInvoiceListViewModel() {
        // The email helper is set up before any load. Invoices load only when player is set, which
        // happens inside loadDashboardData's coroutine, so a call made before that has run loads
        // nothing.
        invoiceListViewModel.initializeEmailHelper(dataRepository, dvttaPreferences)
        player?.let { invoiceListViewModel.loadInvoicesForPlayer(it.id) }
    }

    // Invoice selection functions
    fun selectInvoice(invoiceId: Long) {
        // Only records the ID in the state; nothing is loaded here.
        _uiState.value = _uiState.value.copy(selectedInvoiceId = invoiceId)
    }

    fun clearSelectedInvoice() {
        _uiState.value = _uiState.value.copy(selectedInvoiceId = null)
    }

    // Function to get invoice details for navigation
    suspend fun getInvoiceById(invoiceId: Long): Invoice? {
        // The Long ID is narrowed with toInt, which keeps only the low 32 bits, so an ID must lie
        // within Int range to find the right row. Returns the flow's first emission.
        return daoProvider.invoiceDao.getInvoiceById(invoiceId.toInt()).first()
    }

    // Function to get invoice total amount
    suspend fun getInvoiceTotalAmount(invoiceId: Long): Double {
        val invoiceDetails = daoProvider.invoiceDetailDao.getInvoiceDetailsByInvoiceId(invoiceId).first()
        // Works the same way as the total in loadUnpaidInvoices: ignoreMe lines are left out, and
        // no lines gives 0.0.
        return invoiceDetails.filter { !it.ignoreMe }.sumOf { it.amount }
    }

    // Function to get invoice total paid amount
    suspend fun getInvoiceTotalPaid(invoiceId: Long): Double {
        val payments = daoProvider.invoicePaymentDao.getPaymentsByInvoiceId(invoiceId).first()
        // Sums every payment recorded for the invoice; no payments gives 0.0.
        return payments.sumOf { it.paidAmount }
    }

    companion object {
        private const val TAG = "DashboardViewModel"
    }
}
