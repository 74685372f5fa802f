/*
 * Composes the About screen in the app theme with a view model the test keeps, so a test can both
 * drive the UI and read the model's table counts. Tests that need a user log in and download
 * through the test app first. They wait for the view models' coroutines with a loop that idles
 * Compose between checks. The tests cover the app information and its clipboard dialog, the
 * contact form sending each comment type, the form's rule on empty input, and what administrators
 * and players see of the database tables.
 */
package au.com.norrilia.dvtta.ui.about

import android.content.ClipboardManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import au.com.norrilia.dvtta.LeagueTestServer
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.stats.TableStatsViewModel
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The About screen with its view models as MainActivity builds them, on the stand-in league server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AboutScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val app = TestApp()
    private val league get() = LeagueTestServer.league
    /**
     * The test holds this model so that the table counts it loads can be compared with the
     * database directly.
     */
    private val model = AboutViewModel(app.daoProvider, app.preferences)

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    private fun logIn(email: String, password: String) = runBlocking {
        app.logIn(email, password)
        assertTrue(app.dataRepository.downloadData().isSuccess)
    }

    private fun showScreen() = composeRule.setContent {
        // The table statistics model is built inside the content, so the test has no handle on it.
        DVTTATheme { AboutScreen(Modifier, model, TableStatsViewModel(app.daoProvider)) }
    }

    /** Waits for condition, letting the main looper run the view models' coroutines meanwhile. */
    private fun await(condition: () -> Boolean) = composeRule.waitUntil(10_000) {
        composeRule.waitForIdle()
        condition()
    }

    private fun awaitText(text: String) = await { composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theAppInformationShowsAndTheScreenSizeDialogCopiesItsText() {
        showScreen()
        composeRule.onNodeWithText("Version 1.27.0").assertExists()
        composeRule.onNodeWithText("Debug Screen Size & Density").performClick()
        composeRule.onNodeWithText("Copy to Clipboard").performClick()

        val clipboard = app.context.getSystemService(ClipboardManager::class.java)
        val copied = clipboard!!.primaryClip!!.getItemAt(0).text.toString()
        val widthDp = app.context.resources.configuration.screenWidthDp
        // The copied text starts with a fixed heading, followed by the width in dp from the
        // current configuration.
        assertTrue(copied, copied.startsWith("Screen Size Debug Information:\nWidth: ${widthDp}dp"))
        composeRule.onNodeWithText("Close").performClick()
        composeRule.onNodeWithText("Screen Size Debug").assertDoesNotExist()
    }

    @Test
    fun aCommentOfEachTypeReachesTheServerFromTheUser() {
        logIn("grace@dvtta.test", "player123")
        showScreen()
        composeRule.onNodeWithText("Contact Us").performClick()
        // Each pass picks the chip, enters the text with spaces around it, submits, and waits
        // until the server holds one message per chip sent so far. This way the next chip is never
        // clicked while a send is still pending.
        for ((chip, text) in listOf("Comment" to "Great app", "Bug" to "Ladder is slow", "Suggestion" to "Dark mode")) {
            composeRule.onNodeWithText(chip).performClick()
            composeRule.onNode(hasSetTextAction()).performTextReplacement("  $text ")
            composeRule.onNodeWithText("Submit").performClick()
            await { league.contactMessages.size == listOf("Comment", "Bug", "Suggestion").indexOf(chip) + 1 }
        }
        awaitText("Thank you, your message has been sent to the committee")

        val messages = league.contactMessages
        // Chip labels reach the server in lower case, and the comments arrive without the spaces
        // added above.
        assertEquals(listOf("comment", "bug", "suggestion"), messages.map { it.comment_type })
        assertEquals(listOf("Great app", "Ladder is slow", "Dark mode"), messages.map { it.comments })
        // Both id fields carry the logged-in user's id, and the email is that user's own.
        assertTrue(messages.all { it.user_id == 3L && it.fromUserId == 3L && it.email == "grace@dvtta.test" })
    }

    @Test
    fun emptyCommentsShowTheErrorAndSendNothing() {
        logIn("grace@dvtta.test", "player123")
        showScreen()
        composeRule.onNodeWithText("Contact Us").performClick()
        // Submit starts out disabled, before anything is typed.
        composeRule.onNodeWithText("Submit").assertIsNotEnabled()
        composeRule.onNode(hasSetTextAction()).performTextReplacement("Great app")
        composeRule.onNodeWithText("Submit").performClick()
        await { league.contactMessages.size == 1 }

        // Clearing the field after a send brings back the error text, and clicking the disabled
        // button sends nothing.
        composeRule.onNode(hasSetTextAction()).performTextClearance()
        composeRule.onNodeWithText("Please enter your comments").assertExists()
        composeRule.onNodeWithText("Submit").assertIsNotEnabled().performClick()
        composeRule.waitForIdle()
        assertEquals(1, league.contactMessages.size)
    }

    @Test
    fun administratorsSeeTheRowCountOfEveryTableAndTheHandicapsOfEachSection() {
        logIn("admin@dvtta.test", "admin123")
        showScreen()
        // Counts are loaded only for an administrator, so this wait also shows that the admin path
        // ran.
        await { model.tableCounts.isNotEmpty() }
        val db = app.database.openHelper.readableDatabase
        // The database is counted in the model's own table order, so the two lists compare
        // position by position.
        val rows = model.databaseTables.map { table -> db.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) } }
        assertEquals(rows, model.tableCounts.map { it.count })
        assertEquals(1, rows.last())

        awaitText("Handicaps")
        composeRule.onNodeWithText("Handicaps").performClick()
        awaitText("Winter Pennant A Grade")
        // The matcher limits the search to nodes under a parent that also holds the B Grade label,
        // so the numbers found belong to that section and not to other text on screen.
        val inTheSectionList = hasAnyAncestor(hasAnyChild(hasText("Winter Pennant B Grade")))
        composeRule.onNode(hasText("13") and inTheSectionList).assertExists()
        composeRule.onNode(hasText("6") and inTheSectionList).assertExists()

        composeRule.onNodeWithText("View Database Tables").performClick()
        composeRule.onNodeWithText("finals_doubles").assertExists()
    }

    @Test
    fun playersSeeTheTableNamesWithoutCountsOrStatistics() {
        logIn("grace@dvtta.test", "player123")
        showScreen()
        composeRule.onNodeWithText("View Database Tables").performClick()
        composeRule.onNodeWithText("user").assertExists()
        composeRule.waitForIdle()
        // For a player the counts stay empty, even after the table list is opened.
        assertTrue(model.tableCounts.isEmpty())
        composeRule.onNodeWithText("Table Statistics").assertDoesNotExist()
    }
}
