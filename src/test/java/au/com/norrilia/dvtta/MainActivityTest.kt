/*
 * Robolectric end-to-end tests that launch MainActivity against the test league server and drive
 * it through the Compose tree. They log in, switch tabs, pick a profile player, log out and open a
 * broken database. Each test builds a TestApp first, then starts the activity with start(); await
 * and awaitFinish poll with waitForIdle so loads settle before each check. The h2000dp qualifier
 * gives a 2000dp-tall screen, so more of each screen is on display for the text lookups.
 */
package au.com.norrilia.dvtta

import androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import au.com.norrilia.dvtta.data.UserConstants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app as it starts: MainActivity joins every screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MainActivityTest {
    /**
     * createEmptyComposeRule attaches to whichever activity ActivityScenario launches. This lets a
     * test close MainActivity and launch it again within one test.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Built with the test instance and before any activity, so the server is reset and the idling
     * resource registered before MainActivity starts. The test also reads and clears the app's
     * stored state through it.
     */
    private val app = TestApp()
    /**
     * Nullable so tearDown still works when a test fails before start().
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    private lateinit var activity: MainActivity

    /**
     * The activity is closed before UserConstants is reset and the TestApp's database is closed,
     * so the screen stops before its data goes away.
     */
    @After
    fun tearDown() {
        scenario?.close()
        UserConstants.resetConstants()
        app.close()
    }

    private fun start() {
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
    }

    /**
     * waitUntil runs the block until it returns true and fails after 15 seconds. waitForIdle
     * inside each poll lets recompositions, and through TestApp's idling resource database
     * queries, finish first. substring = true lets "Welcome, " match any user's greeting.
     */
    private fun await(text: String) = composeRule.waitUntil(15_000) {
        composeRule.waitForIdle()
        composeRule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Passes once the activity has called finish(), as log out and Exit App do.
     */
    private fun awaitFinish() = composeRule.waitUntil(15_000) {
        composeRule.waitForIdle()
        activity.isFinishing
    }

    /**
     * Returns, in this fixed order, the tab labels found anywhere on screen, so the list shows
     * which tabs the current user gets.
     */
    private fun tabs() = listOf("Dashboard", "Fixtures", "Ladder", "Admin", "Profile", "About")
        .filter { composeRule.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for the form, replaces any text already in the two fields, submits, and returns only
     * after a greeting appears.
     */
    private fun logIn(email: String, password: String) {
        await("Log in")
        composeRule.onNodeWithText("Email").performTextReplacement(email)
        composeRule.onNodeWithText("Password").performTextReplacement(password)
        composeRule.onNodeWithText("Log in").performClick()
        await("Welcome, ")
    }

    @Test
    fun aFirstStartLogsInToTheDashboardAndARestartGoesStraightThere() {
        start()
        logIn("grace@dvtta.test", "player123")
        composeRule.onNodeWithText("Welcome, Gee").assertExists()

        // Closing and relaunching keeps the stored token and database, so the second start must
        // skip the login form.
        scenario!!.close()
        start()
        await("Welcome, Gee")
        composeRule.onNodeWithText("Log in").assertDoesNotExist()
    }

    @Test
    fun anAdministratorSeesSixTabsAndAPlayerFiveEachShowingItsScreen() {
        start()
        logIn("admin@dvtta.test", "admin123")
        assertEquals(listOf("Dashboard", "Fixtures", "Ladder", "Admin", "Profile", "About"), tabs())
        // Each tab is paired with text that only its screen shows. [0] takes the first match
        // because the same text may sit on more than one node.
        for ((tab, shows) in listOf("Fixtures" to "Section", "Ladder" to "Players", "Admin" to "#4001", "Profile" to "Log out", "About" to "Contact Us")) {
            composeRule.onAllNodes(hasText(tab))[0].performClick()
            await(shows)
        }

        scenario!!.close()
        // Clearing the token before relaunch sends the app back to the login form, so a player can
        // log in on the same data.
        app.preferences.clearToken()
        start()
        logIn("grace@dvtta.test", "player123")
        assertEquals(listOf("Dashboard", "Fixtures", "Ladder", "Profile", "About"), tabs())
    }

    /** Opens the profile's player selection (its field shows [shown]) and picks [name]. */
    private fun pickSuPlayer(shown: String, name: String) {
        // Picks the node with both a scroll-to action and a vertical scroll range, the profile's
        // scrolling container, and scrolls until the field is on screen.
        composeRule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(VerticalScrollAxisRange))
            .performScrollToNode(hasText(shown))
        composeRule.onNodeWithText(shown).performClick()
        // hasAnyAncestor(isPopup()) limits the match to the open menu's item, because the same
        // name may also be on the screen behind it.
        composeRule.onNode(hasText(name) and hasAnyAncestor(isPopup())).performClick()
        await("Su Player: $name")
    }

    /**
     * Reads su_id and su_name straight from the stored user, so the checks test what was saved,
     * not what the screen shows. It throws if no user is stored.
     */
    private fun suOfUser() = runBlocking { app.daoProvider.userDao.getCurrentUser()!!.let { it.su_id to it.su_name } }

    @Test
    fun anAdministratorsSuPlayerIsKeptOnTheUserSentWithTheNextDownloadAndRestored() {
        start()
        logIn("admin@dvtta.test", "admin123")
        composeRule.onAllNodes(hasText("Profile"))[0].performClick()
        await("Su Player: None")

        // One pick stores both the id and the name on the user, and a second pick overwrites both.
        pickSuPlayer("No player selected", "Grace Green")
        assertEquals(7L to "Grace Green", suOfUser())
        pickSuPlayer("Grace Green", "Gina Gould")
        assertEquals(13L to "Gina Gould", suOfUser())
        // The stand-in answers su_player only when it was sent, and the app keeps what it answers.
        runBlocking { app.dataRepository.downloadData().getOrThrow() }
        // The chosen player is still stored after the download, so the download did not drop it.
        assertEquals(13L to "Gina Gould", suOfUser())

        // After relaunch, the profile must show the name and id read back from the database, not
        // from memory.
        scenario!!.close()
        start()
        await("Welcome, ")
        composeRule.onAllNodes(hasText("Profile"))[0].performClick()
        await("Su Player: Gina Gould")
        await("Su ID: 13")
    }

    @Test
    fun loggingOutFromTheProfileFinishesTheActivityWithNoTokenStored() {
        start()
        logIn("grace@dvtta.test", "player123")
        composeRule.onAllNodes(hasText("Profile"))[0].performClick()
        await("Log out")
        composeRule.onNodeWithText("Log out").performClick()

        awaitFinish()
        // Logging out must clear both the stored token and the in-memory current user.
        assertNull(app.preferences.getToken())
        assertNull(UserConstants.currentUser.value)
    }

    @Test
    fun aDatabaseErrorShowsTheErrorAndExitFinishesTheActivity() {
        // Closing the TestApp first releases the database and forgets the singleton. Replacing the
        // database file with a directory of the same name makes opening it fail, which must lead
        // to the error screen.
        app.close()
        app.context.getDatabasePath("dvtta_database").apply { delete(); mkdirs() }
        start()
        await("Database Error")
        composeRule.onNodeWithText("Failed to initialize database", substring = true).assertExists()

        // Exit App must finish the activity rather than retry.
        composeRule.onNodeWithText("Exit App").performClick()
        awaitFinish()
    }
}
