/*
 * Checks the ladder screen's player and team tables, the finals tab, the player details with their
 * invoices and edits, and the dialogs for upload and download. showScreen logs in, downloads, runs
 * an optional setup step on the filled database, and only then creates the view models, so they
 * start from the downloaded data plus any setup edit. isAdmin is Compose state, so changing it
 * during a test recomposes LadderScreen as an official sees it without rebuilding anything. Tables
 * are read through row(), which flattens the unmerged semantics tree, and the server's lists
 * confirm what was posted.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import au.com.norrilia.dvtta.LeagueTestServer
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.ui.formatPercentage
import au.com.norrilia.dvtta.ui.shared.SelectSectionIdViewModel
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ladder screen with its view models, the app's database, the repository and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LadderScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val app = TestApp()
    private val dao = app.daoProvider
    private val league get() = LeagueTestServer.league
    /**
     * Because the flag is held in mutableStateOf, the content lambda passed to setContent reads it
     * and recomposes when a test changes it.
     */
    private var isAdmin by mutableStateOf(false)

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    /** Logs in, downloads the league and shows the screen as MainActivity builds it. */
    private fun showScreen(email: String, password: String, before: suspend () -> Unit = {}) {
        runBlocking {
            app.logIn(email, password)
            // getOrThrow makes a failed download throw its own error here instead of showing up
            // later as a timeout.
            app.dataRepository.downloadData().getOrThrow()
            // The setup runs after the download, so the download does not overwrite it, and before
            // the view models exist.
            before()
        }
        // Copies the admin flag that the login set.
        isAdmin = UserConstants.isAdmin.value
        val viewModel = LadderViewModel(dao, app.dataRepository, app.preferences)
        val sections = SelectSectionIdViewModel(dao)
        composeRule.setContent { DVTTATheme { LadderScreen(viewModel, sections, isAdmin) } }
    }

    private fun await(text: String, substring: Boolean = false) = composeRule.waitUntil(10_000) {
        // Matches the whole text unless substring is true.
        composeRule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** Checks the condition, letting the main looper run the view models' coroutines in between. */
    private fun awaitCondition(condition: suspend () -> Boolean) = composeRule.waitUntil(10_000) {
        composeRule.waitForIdle()
        // runBlocking lets the condition call suspending DAO queries from inside the synchronous
        // wait loop.
        runBlocking { condition() }
    }

    private fun click(text: String) = composeRule.onNodeWithText(text).performClick()

    /** The texts of the table row whose second cell is [cell]: position, name, then the figures. */
    private fun row(cell: String): List<String> {
        // A depth-first walk: a node's own texts come before its children's, so the list follows
        // the tree order that row() slices.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.children.flatMap(::texts)
        // In the unmerged tree each cell stays its own node with its own text.
        val all = texts(composeRule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        // Takes the text before [cell] and the five after it, seven in all, using the first match.
        // A missing cell gives index -1 and subList throws, so wait for the row first.
        return all.subList(all.indexOf(cell) - 1, all.indexOf(cell) + 6)
    }

    /** Opens the player's details and waits for their invoices. */
    private fun openDetails(rowText: String) {
        await(rowText)
        click(rowText)
        // The dollar total appears only after the invoices have loaded.
        await("Total: $", substring = true)
    }

    @Test
    fun playerAndTeamLaddersOfTheChosenSection() {
        showScreen("grace@dvtta.test", "player123")
        // Grace plays in A Grade, so that section is chosen first.
        await("Alice Adams (-2)")
        assertEquals(listOf("1", "Alice Adams (-2)", "Ace Hitters", "4", "2", "2", "66%"), row("Alice Adams (-2)"))

        click("Teams")
        await("Counter Hit")
        assertEquals(listOf("1", "Ace Hitters", "1", "0", "2", "3", "11"), row("Ace Hitters"))
        assertEquals(listOf("4", "Counter Hit", "0", "1", "2", "1", "7"), row("Counter Hit"))

        click("Section")
        // The section menu opens in a popup, and limiting the match to nodes inside it clicks only
        // the menu's entry and no other node with that text.
        composeRule.onNode(hasText("B Grade") and hasAnyAncestor(isPopup())).performClick()
        await("Edge Ball")
        assertEquals(listOf("1", "Edge Ball", "2", "0", "2", "4", "6"), row("Edge Ball"))
        // Teams from the first section are gone once the section changes.
        composeRule.onNodeWithText("Ace Hitters").assertDoesNotExist()

        click("Players")
        await("Gina Gould (-1)")
        assertEquals(listOf("1", "Gina Gould (-1)", "Edge Ball", "4", "0", "2", "100%"), row("Gina Gould (-1)"))
        // A fraction is scaled; a value over 100 is kept as it is.
        assertEquals(listOf("45%", "150%"), listOf("0.456", "150").map { it.formatPercentage() })
    }

    @Test
    fun theFinalsTabShowsEachRubberWithItsPlayersAndSets() {
        showScreen("grace@dvtta.test", "player123")
        click("Finals")
        await("Grand Final")

        listOf(
            "Edge Ball vs Good Serve", "AX: Gina Gould 3-1 Quinn Quay", "11-7, 9-11, 11-8, 11-5",
            "BY: Noah Nash 2-3 Rosa Reid", "9-11, 11-8, 12-10, 6-11, 11-7", "D: 1-0"
        ).forEach { composeRule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun playerDetailEditsAreStoredAsUnsentAndPostedToTheServer() {
        // The admin account may edit another player's details and handicap, unlike the player
        // whose refused edit is tested below.
        showScreen("admin@dvtta.test", "admin123")
        openDetails("Dan Dawson (-1)")
        listOf("Total: $135.00", "Paid: $60.00", "Owing: $75.00", "Email: committee@dvtta.test")
            .forEach { composeRule.onNodeWithText(it).assertExists() }

        composeRule.onNodeWithContentDescription("Edit Email").performClick()
        // Only one text field is open at a time, so the single node with a set-text action is the
        // field being edited.
        composeRule.onNode(hasSetTextAction()).performTextReplacement("dan.dawson@dvtta.test")
        composeRule.onNodeWithContentDescription("Save Email").performClick()
        composeRule.onNodeWithContentDescription("Edit Mobile").performClick()
        composeRule.onNode(hasSetTextAction()).performTextReplacement("0491 570 999")
        composeRule.onNodeWithContentDescription("Save Mobile").performClick()
        composeRule.onNodeWithContentDescription("Edit Handicap").performClick()
        // Chooses +2 from the handicap options; Save then ends the edit and brings up the post
        // prompt.
        click("+2")
        click("Save")

        await("Post the changes to the server now?")
        // Before posting, both edits must be stored locally and flagged: exactly one updated
        // player and one updated handicap.
        awaitCondition {
            dao.allPlayersDao.getUpdatedPlayers().first().singleOrNull()?.mobile == "0491 570 999" &&
                dao.handicapDao.getUpdatedHandicaps().first().singleOrNull()?.handicap == "+2"
        }
        click("Post")
        // Posting updates the server's handicap list and also the player record, which is checked
        // next.
        awaitCondition { league.handicaps.first { it.id == 3004L }.handicap == "+2" }
        val dan = league.players.first { it.id == 4L }
        assertEquals("dan.dawson@dvtta.test" to "0491 570 999", dan.Email to dan.Mobile)
    }

    @Test
    fun emailingAnInvoiceFromThePlayersDetails() {
        showScreen("admin@dvtta.test", "admin123")
        openDetails("Dan Dawson (-1)")
        // The invoice appears only once among the details.
        assertEquals(1, composeRule.onAllNodesWithText("#4002").fetchSemanticsNodes().size)
        // $135 invoiced, $60 paid.
        composeRule.onNodeWithText("$60").assertExists()
        composeRule.onNodeWithText("$75").assertExists()

        // The overflow button on the invoice row sends the email; no menu item is picked after it.
        click("⋮")
        await("Invoice 4002 was emailed to committee@dvtta.test")
        // Exactly one email went out, for invoice 4002.
        assertEquals(listOf(4002L to "committee@dvtta.test"), league.outbox.map { it.invoiceId to it.to })
    }

    @Test
    fun totalsLeaveOutIgnoredDetailsAndPaidShowsWhatWasPaid() {
        // A waived late fee on Dan's invoice (the download itself drops such lines).
        showScreen("admin@dvtta.test", "admin123") {
            // Inserted after the download so that it stays; its $10 must be left out of the total.
            dao.invoiceDetailDao.insertInvoiceDetail(InvoiceDetail(4199, 4002, 4, true, "Late fee (waived)", 10.0))
        }
        openDetails("Dan Dawson (-1)")

        // The total stays $135.00 although the details add up to $145; $60 and $75 in the invoice
        // row are the paid and owing amounts.
        listOf("Total: $135.00", "Owing: $75.00", "$60", "$75")
            .forEach { composeRule.onNodeWithText(it).assertExists() }
        // No bare $135 appears: the row shows what was paid, not what was invoiced.
        composeRule.onNodeWithText("$135").assertDoesNotExist()
    }

    @Test
    fun unpaidPlayersAreMaskedForOthersButNotForOfficials() {
        showScreen("grace@dvtta.test", "player123")
        await("Alice Adams (-2)")
        // Dan and Grace herself have unpaid invoices: seven masked cells each, and no details.
        assertEquals(14, composeRule.onAllNodesWithText("***", useUnmergedTree = true).fetchSemanticsNodes().size)
        composeRule.onNodeWithText("Dan Dawson (-1)").assertDoesNotExist()
        // A masked row cannot be clicked, so its details stay closed.
        composeRule.onAllNodesWithText("***")[0].assertIsNotEnabled()

        // Changing the state recomposes the same screen with an official's view.
        isAdmin = true
        await("Dan Dawson (-1)")
        // In the official's view the masked row shows its real figures.
        assertEquals(listOf("2", "Dan Dawson (-1)", "Backspin", "4", "2", "2", "66%"), row("Dan Dawson (-1)"))
        composeRule.onNodeWithText("***").assertDoesNotExist()
    }

    @Test
    fun onlyHandicappersMayEditAHandicap() {
        showScreen("grace@dvtta.test", "player123")
        openDetails("Alice Adams (-2)")
        composeRule.onNodeWithText("Handicap: -2").assertExists()
        // A player who is not a handicapper sees the handicap but gets no edit button.
        composeRule.onNodeWithContentDescription("Edit Handicap").assertDoesNotExist()
    }

    @Test
    fun theServerRefusesAPlayersEditOfAnotherPlayerAndItStaysUnsent() {
        showScreen("grace@dvtta.test", "player123")
        openDetails("Alice Adams (-2)")
        composeRule.onNodeWithContentDescription("Edit Email").performClick()
        composeRule.onNode(hasSetTextAction()).performTextReplacement("alice@example.test")
        composeRule.onNodeWithContentDescription("Save Email").performClick()
        click("Save")
        await("Post the changes to the server now?")
        // The edit is stored locally before Post is pressed.
        awaitCondition { dao.allPlayersDao.getUpdatedPlayers().first().isNotEmpty() }
        click("Post")

        // The server refuses the change, and the message names the player.
        await("You may not change the details of Alice Adams", substring = true)
        // The server still holds the original address.
        assertEquals("admin@dvtta.test", league.players.first { it.id == 1L }.Email)
        // The Upload button stays because the edit is still unsent.
        composeRule.onNodeWithContentDescription("Upload").assertExists()
    }

    @Test
    fun aDownloadOverUnsentChangesWaitsForTheWarning() {
        showScreen("admin@dvtta.test", "admin123") {
            // Setup sets player 1's handicap in section 11 to +9 and flags it updated, so the
            // screen starts with one unsent handicap.
            val handicap = dao.handicapDao.getHandicapByPlayerAndSection(1, 11)!!
            dao.handicapDao.updateHandicap(handicap.copy(handicap = "+9", updated = true))
        }
        await("Alice Adams (+9)")

        composeRule.onNodeWithContentDescription("Download").performClick()
        // The first press only warns, with the count of unsent handicaps.
        await("Handicaps: 1")
        click("Cancel")
        composeRule.onNodeWithText("Handicaps: 1").assertDoesNotExist()
        // Cancel leaves the unsent handicap in place.
        assertTrue(runBlocking { dao.handicapDao.getUpdatedHandicaps().first() }.isNotEmpty())

        composeRule.onNodeWithContentDescription("Download").performClick()
        await("Download anyway")
        click("Download anyway")
        // The download brings back the server's -2.
        await("Alice Adams (-2)")
        // Upload disappears once nothing is left unsent.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodesWithContentDescription("Upload").fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun anInvoiceTheServerCannotEmailShowsItsError() {
        showScreen("admin@dvtta.test", "admin123")
        // The email is changed on the server after the download, so the local details still show
        // the old address while the server refuses to send.
        league.players.replaceAll { if (it.id == 4L) it.copy(Email = "no address") else it }
        openDetails("Dan Dawson (-1)")

        click("⋮")
        await("Dan Dawson has no valid email address")
        // Nothing was sent.
        assertTrue(league.outbox.isEmpty())
    }
}
