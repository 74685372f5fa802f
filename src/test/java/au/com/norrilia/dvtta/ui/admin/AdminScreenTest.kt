/*
 * Shows the admin screen to a test app that has logged in as an admin and finished a download,
 * then checks the invoice list and its email action through the UI and the league server's outbox.
 * The setup logs in and downloads before it builds AdminViewModel, so the view model reads a
 * database that already holds the seeded invoices. The email helper is initialised before
 * setContent because the email buttons of the list call through it. Each test waits on rendered
 * text rather than on state, and tearDown resets UserConstants and closes the app so no login
 * carries into the next test.
 */
package au.com.norrilia.dvtta.ui.admin

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import au.com.norrilia.dvtta.LeagueTestServer
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The admin screen's invoice list with its view model as MainActivity builds it. */
@RunWith(RobolectricTestRunner::class)
class AdminScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own app and
     * database.
     */
    private val app = TestApp()
    /**
     * This is a getter, not a stored value, so every read returns whatever league the server
     * object holds at that moment.
     */
    private val league get() = LeagueTestServer.league

    @Before
    fun showAdminScreen() {
        runBlocking {
            app.logIn("admin@dvtta.test", "admin123")
            // A failed download fails the test here, before any screen exists, so a later text
            // timeout points at the screen and not at the download.
            assertTrue(app.dataRepository.downloadData().isSuccess)
        }
        val viewModel = AdminViewModel(app.daoProvider)
        viewModel.invoiceListViewModel.initializeEmailHelper(app.dataRepository, app.preferences)
        composeRule.setContent { DVTTATheme { AdminScreen(viewModel) } }
    }

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    /** Waits for text, letting the main looper run the view models' coroutines meanwhile. */
    private fun awaitText(text: String) = composeRule.waitUntil(10_000) {
        composeRule.waitForIdle()
        composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun allInvoicesShowWithTheirDetailsAndPayments() {
        // The summary counts every invoice and detail line that the download stored.
        awaitText("6 invoices, 10 detail lines")
        composeRule.onNodeWithText("#4006 Shop purchase").assertExists()
        composeRule.onNodeWithText("Tom Tate").assertExists()

        // The row is scrolled into view before the click, because it may lie below the visible
        // part of the list.
        composeRule.onNodeWithText("#4002 Winter fees").performScrollTo().performClick()
        awaitText("A Grade team fee")
        composeRule.onNodeWithText("$90.00").assertExists()
        awaitText("(Cash)")
        composeRule.onNodeWithText("$60.00").assertExists()
    }

    @Test
    fun anEmailedInvoiceIsSentByTheServer() {
        awaitText("#4002 Winter fees")
        composeRule.onNodeWithContentDescription("Email invoice 4002").performScrollTo().performClick()
        awaitText("Invoice 4002 was emailed to committee@dvtta.test")
        // The server's outbox records each email it sends; here it holds exactly one, to the
        // committee address.
        assertEquals(listOf("committee@dvtta.test"), league.outbox.map { it.to })
        assertEquals(4002L, league.outbox.single().invoiceId)

        composeRule.onNodeWithContentDescription("Email invoice 4006").performScrollTo().performClick()
        // The second invoice's player has no email address, so the server sends nothing and the
        // outbox still holds only the first email.
        awaitText("Player email address not found")
        assertEquals(1, league.outbox.size)
    }
}
