/*
 * Drives the dashboard screen over a real test app. Each test logs in as a seeded member and
 * downloads from the league server, sometimes after changing the server's lists or before editing
 * the local database. It then shows DashboardScreen and waits on either rendered text or
 * DashboardViewModel's uiState. Any change to server data has to come before downloadAs, because
 * the dashboard sees only what was downloaded into the database. The h2000dp qualifier gives a
 * 2000dp-tall screen, so cards lower down are laid out without scrolling.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import au.com.norrilia.dvtta.LeagueTestServer
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.league.PlayerResult
import stubs.league.TeamResult

/** The dashboard with its view model, the app's database, the repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DashboardScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val app = TestApp()
    private val league get() = LeagueTestServer.league
    /**
     * The view model is created with the test instance, so it exists before the test logs in or
     * downloads anything.
     */
    private val viewModel = DashboardViewModel(app.daoProvider, app.dataRepository, app.preferences)

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    /** Picks the team's players for a match on the server, as a captain does before the round. */
    private fun pick(matchId: Long, teamId: Long, teamResultId: Long, vararg players: Long) {
        // Adds a team result with the given id that links the team to the match on the server's
        // list.
        league.teamResults += TeamResult(teamResultId, matchId, teamId, 0, false, null, null)
        // Each player result id is the team result id times 100 plus the player id, which keeps
        // ids distinct across picks: team result 5101 with player 7 gives 510107. Every pick
        // starts as DNP.
        players.forEach { league.playerResults += PlayerResult(teamResultId * 100 + it, teamResultId, it, "DNP", null, false, false) }
    }

    private suspend fun downloadAs(email: String, password: String) {
        app.logIn(email, password)
        // A failed download fails the test at once rather than leaving an empty dashboard to time
        // out on.
        assertTrue(app.dataRepository.downloadData().isSuccess)
    }

    private fun showScreen() = composeRule.setContent { DVTTATheme { DashboardScreen(viewModel) } }

    private fun awaitText(text: String) = composeRule.waitUntil(10_000) {
        composeRule.waitForIdle()
        composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Checks the view model's state, letting the main looper run its coroutines in between. */
    private fun awaitState(condition: (DashboardUiState) -> Boolean) = composeRule.waitUntil(10_000) {
        composeRule.waitForIdle()
        // Reads the view model's current state directly, so a test can wait on fields that show no
        // text of their own, such as selectedInvoiceId.
        condition(viewModel.uiState.value)
    }

    /**
     * Builds the dashboard's long date text for today plus offset days, so the expected dates
     * follow the clock: day(-3) is three days ago and day(6) is six days ahead.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy"))

    /**
     * One hour is 3,600,000 ms, so hoursAgo(72) is an epoch time three days before now.
     */
    private fun hoursAgo(hours: Long) = System.currentTimeMillis() - hours * 3_600_000

    @Test
    fun aPlayersDashboardAfterADownload() = runBlocking {
        // Grace's team, Counter Hit, is picked in the seed for round 5 in six days, away at Drop Shot.
        downloadAs("grace@dvtta.test", "player123")
        showScreen()
        // The download date is the last thing a load shows.
        awaitText("Last download: ${day(0)} at ")

        // Each text is matched as a substring, so only part of a card's line needs to appear.
        listOf(
            "Welcome, Gee", "AWAY vs Drop Shot", day(6), "A Grade, Winter Pennant Winter", "Westfield Centre, tables 1-2",
            "Wins 3 · Losses 3 · Matches 2", "A Grade (Winter Pennant, Winter): 3-3, 50.0%",
            "Overdue, was due ${day(-10)}", "Data is up to date"
        ).forEach { composeRule.onNodeWithText(it, substring = true).assertExists() }

        awaitState { !it.isLoading }
        // A late load can move the card under the tap: tap again until the invoice is selected.
        awaitState {
            // Clicking inside the wait condition repeats the tap on every poll, until the view
            // model records a selected invoice.
            if (it.selectedInvoiceId == null) composeRule.onNodeWithText("$135.00").performClick()
            it.selectedInvoiceId != null
        }
        awaitText("Total: $135.00")
        composeRule.onNodeWithText("Paid: $0.00").assertExists()
        composeRule.onNodeWithText("A Grade team fee, TTV affiliation").assertExists()
        composeRule.onNodeWithText("Close").performClick()
        composeRule.onNodeWithText("Total: $135.00").assertDoesNotExist()
    }

    @Test
    fun staleDataIsDownloadedAfterTheUnsentChangesWarning() = runBlocking {
        downloadAs("grace@dvtta.test", "player123")
        // Backdates the last download by 72 hours, which is past the limit pinned down by the 47
        // and 49 hour test below, so the card reports stale data.
        app.preferences.saveLastDownloadDate(hoursAgo(72))
        // Player result 6007 is edited locally and flagged updated, which gives the download
        // warning exactly one unsent change to count.
        val result = app.daoProvider.playerResultsDao.getPlayerResultById(6007)!!
        app.daoProvider.playerResultsDao.updatePlayerResult(result.copy(result = "3", updated = true))
        showScreen()
        awaitText("Data is over two days old: download needed")
        composeRule.onNodeWithText("Last download: ${day(-3)}", substring = true).assertExists()

        composeRule.onNodeWithText("Download").performClick()
        // The first Download press only warns; it lists one unsent player result and downloads
        // nothing yet.
        awaitText("Player results: 1")
        composeRule.onNodeWithText("Cancel").performClick()
        composeRule.onNodeWithText("Player results: 1").assertDoesNotExist()
        // After Cancel the local edit is still there.
        assertEquals("3", app.daoProvider.playerResultsDao.getPlayerResultById(6007)!!.result)

        composeRule.onNodeWithText("Download").performClick()
        awaitText("Download anyway")
        composeRule.onNodeWithText("Download anyway").performClick()
        awaitText("Data is up to date")
        composeRule.onNodeWithText("Last download: ${day(0)}", substring = true).assertExists()
        // Download anyway replaces the local edit with the server's value.
        assertEquals("1", app.daoProvider.playerResultsDao.getPlayerResultById(6007)!!.result)
    }

    @Test
    fun theNextMatchSkipsACancelledRound() = runBlocking {
        // Counter Hit's seeded pick for round 5 is withdrawn; it is picked for round 6 (in 13 days,
        // cancelled) and round 7 (in 20 days).
        league.playerResults.removeAll { it.TeamResultID == 5020L }
        // The team result itself is removed too, so nothing is left of the seeded pick.
        league.teamResults.removeAll { it.id == 5020L }
        // Picks are added on the server before downloadAs so that the download carries them.
        pick(1009, 103, 5101, 7, 8, 9)
        pick(1012, 103, 5102, 7, 8, 9)
        downloadAs("grace@dvtta.test", "player123")
        showScreen()
        awaitText("AWAY vs Backspin")

        // The cancelled round's date is absent, the later round's date is shown, and the state
        // holds only one next match.
        composeRule.onNodeWithText(day(20)).assertExists()
        composeRule.onNodeWithText(day(13)).assertDoesNotExist()
        assertEquals(1, viewModel.uiState.value.nextMatches.size)
    }

    @Test
    fun onlyThePlayersOwnUnpaidInvoicesAreListed() = runBlocking {
        // A committee member's download holds every member's invoices.
        downloadAs("committee@dvtta.test", "committee123")
        // The download stored every server invoice, so the filtering checked below is done by the
        // dashboard and not by the download.
        assertEquals(league.invoices.size, app.daoProvider.invoiceDao.getAllInvoices().first().size)
        showScreen()
        awaitText("$75.00")

        // Other members' unpaid amounts are not shown, although their invoices are stored locally.
        composeRule.onNodeWithText("$135.00").assertDoesNotExist()
        composeRule.onNodeWithText("$35.00").assertDoesNotExist()
        val invoiceList = viewModel.invoiceListViewModel.uiState
        awaitState { invoiceList.value.invoices.isNotEmpty() && !invoiceList.value.isLoadingInvoices }
        // Of all the stored invoices, only 4002 is listed for this user.
        assertEquals(listOf(4002L), invoiceList.value.invoices.map { it.id })
        // The detail count is not filtered; it equals every detail row in the database.
        assertEquals(app.daoProvider.invoiceDetailDao.getInvoiceDetailCount(), invoiceList.value.invoiceDetailsCount)

        // Once the list follows another player, a change to the invoices brings back none of the
        // first player's.
        viewModel.invoiceListViewModel.loadInvoicesForPlayer(1)
        awaitState { invoiceList.value.invoices.map { it.id } == listOf(4001L) }
        val shownPlayers = mutableListOf<Long>()
        // Collecting on Unconfined records each emitted state at once, so even a brief emission of
        // another player's invoices would be caught.
        val watcher = launch(Dispatchers.Unconfined) { invoiceList.collect { state -> shownPlayers += state.invoices.map { it.playerID } } }
        val invoice = app.daoProvider.invoiceDao.getInvoiceById(4001).first()!!
        // A copy of 4001 under a new id, so it keeps player 1's id and still changes the invoice
        // table.
        app.daoProvider.invoiceDao.insertInvoice(invoice.copy(id = 4999))
        awaitState { invoiceList.value.invoices.size == 2 }
        // Lets any remaining emissions arrive before the collector is cancelled.
        composeRule.waitForIdle()
        watcher.cancel()
        assertEquals(setOf(1L), shownPlayers.toSet())
    }

    @Test
    fun aDownloadIsNeededOnceTheLastIsOverTwoDaysOld() = runBlocking {
        downloadAs("grace@dvtta.test", "player123")
        // 47 hours still counts as up to date and 49 hours below does not, so the two-day limit
        // falls between them.
        app.preferences.saveLastDownloadDate(hoursAgo(47))
        showScreen()
        awaitState { it.lastDownloadDate != null && !it.isLoading }
        composeRule.onNodeWithText("Data is up to date").assertExists()

        app.preferences.saveLastDownloadDate(hoursAgo(49))
        // The new date is seen only after the view model loads again.
        viewModel.loadDashboardData()
        awaitText("Data is over two days old: download needed")
    }

    @Test
    fun withNoLocalDataTheCardAsksForADownloadAndShowsItsFailure() {
        // Nothing downloaded and no session token.
        showScreen()
        awaitText("No league data yet: download it to get started")
        composeRule.onNodeWithText("Last download: never").assertExists()

        composeRule.onNodeWithText("Download").performClick()
        // With no saved token the download fails, and the repository's error message is shown on
        // the card.
        awaitText("Download failed: No authentication token available")
    }

    @Test
    fun uploadSendsTheLocalEdits() = runBlocking {
        downloadAs("grace@dvtta.test", "player123")
        val result = app.daoProvider.playerResultsDao.getPlayerResultById(6007)!!
        app.daoProvider.playerResultsDao.updatePlayerResult(result.copy(result = "3", updated = true))
        showScreen()
        // Waits until the view model counts the edit as unsent before Upload is pressed.
        awaitState { it.hasAnyDirtyData }

        composeRule.onNodeWithContentDescription("Upload").performClick()
        awaitText("Results posted and data uploaded successfully")
        // The server now holds the edited result.
        assertEquals("3", league.playerResults.first { it.id == 6007L }.Result)
    }
}
