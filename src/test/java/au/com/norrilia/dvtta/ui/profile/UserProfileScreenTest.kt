/*
 * Runs the profile screen inside a real ComponentActivity, which createAndroidComposeRule supplies
 * as composeRule.activity for UserProfileViewModel and for the Google sign-in calls. showProfileOf
 * logs in, downloads, builds the view model and initialises its invoice list's email helper, and
 * then sets the content. The tests check the screen, the local database and the server's lists.
 * The Google tests sign in through GoogleSignIn with the activity and then read
 * getLastSignedInAccount, so they can see whether logging out or deleting the account also ends
 * the Google session.
 */
package au.com.norrilia.dvtta.ui.profile

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import au.com.norrilia.dvtta.LeagueTestServer
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile screen with its view model as MainActivity builds it, on the stand-in league server. */
@RunWith(RobolectricTestRunner::class)
class UserProfileScreenTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val app = TestApp()
    private val league get() = LeagueTestServer.league
    /**
     * lateinit: it is assigned in showProfileOf, which every test calls first; reading it any
     * earlier throws.
     */
    private lateinit var viewModel: UserProfileViewModel

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    private fun showProfileOf(email: String, password: String) {
        runBlocking {
            app.logIn(email, password)
            assertTrue(app.dataRepository.downloadData().isSuccess)
        }
        // The activity is passed as the view model's last argument.
        viewModel = UserProfileViewModel(app.daoProvider, app.dataRepository, app.preferences, composeRule.activity)
        viewModel.invoiceListViewModel.initializeEmailHelper(app.dataRepository, app.preferences)
        composeRule.setContent { DVTTATheme { UserProfileScreen(viewModel) } }
    }

    /** Waits for condition, letting the main looper run the view models' coroutines meanwhile. */
    private fun await(condition: () -> Boolean) = composeRule.waitUntil(10_000) {
        composeRule.waitForIdle()
        condition()
    }

    private fun awaitText(text: String, substring: Boolean = false) =
        await { composeRule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the profile's list to the item holding text and clicks it. */
    private fun click(text: String) {
        await {
            // runCatching turns a failed scroll, thrown while the item is not yet in the list,
            // into another pass of the wait.
            runCatching { composeRule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
        }
        // After the scroll the item is on screen and can be clicked by its text.
        composeRule.onNodeWithText(text).performClick()
    }

    /**
     * Player 7 from the local database; !! throws if the download left no such player.
     */
    private fun grace() = runBlocking { app.daoProvider.allPlayersDao.getPlayerById(7).first()!! }

    private fun signedInToGoogle() = GoogleSignIn.getLastSignedInAccount(composeRule.activity) != null

    /**
     * Builds a client with the default sign-in options and signs in with the given email, after
     * which the tests expect signedInToGoogle to be true.
     */
    private fun signInToGoogle(email: String) =
        GoogleSignIn.getClient(composeRule.activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build())
            .signIn(email)

    @Test
    fun theHeaderAndPlayerInformationShowAndAnEditIsSavedUnsentThenUploaded() {
        showProfileOf("grace@dvtta.test", "player123")
        awaitText("Grace Green")
        composeRule.onNodeWithText("grace@dvtta.test").assertExists()
        composeRule.onNodeWithText("• Player").assertExists()

        click("Player Information")
        // The email now shows twice, in the header and in the opened section.
        composeRule.onAllNodesWithText("grace@dvtta.test").assertCountEquals(2)
        composeRule.onNodeWithContentDescription("Edit").performClick()
        // Matches the field that is both labelled Mobile and editable.
        composeRule.onNode(hasText("Mobile") and hasSetTextAction())
            .performTextReplacement("0400 111 222")
        composeRule.onNodeWithContentDescription("Save").performClick()

        // Saving stores the new mobile locally and flags the player as updated.
        await { grace().updated }
        assertEquals("0400 111 222", grace().mobile)
        // Waits until the view model reports unsent data before Upload is pressed.
        await { viewModel.uiState.value.hasDirtyData }

        composeRule.onNodeWithContentDescription("Upload").performClick()
        // Upload sends the mobile to the server, and the local flag clears afterwards.
        await { league.players.first { it.id == 7L }.Mobile == "0400 111 222" }
        await { !viewModel.uiState.value.hasDirtyData }
        assertFalse(grace().updated)
    }

    @Test
    fun thePlayersInvoicesShowWithTheirPayments() {
        showProfileOf("committee@dvtta.test", "committee123")
        click("My Invoices")
        awaitText("#4002 Winter fees")
        // The list shows the payment on invoice 4002, and invoice 4001, which is not this user's,
        // is absent.
        composeRule.onNodeWithText("paid $60.00", substring = true).assertExists()
        composeRule.onAllNodesWithText("#4001", substring = true).assertCountEquals(0)

        click("#4002 Winter fees")
        awaitText("TTV affiliation")
        composeRule.onNodeWithText("$45.00").assertExists()
        awaitText("(Cash)", substring = true)
    }

    @Test
    fun logOutClearsTheUserAndSignsOutOfGoogle() {
        showProfileOf("grace@dvtta.test", "player123")
        signInToGoogle("grace@dvtta.test")
        assertTrue(signedInToGoogle())

        click("Log out")
        // logoutEvent becomes true once the logout has finished.
        await { viewModel.logoutEvent.value }
        // Logging out removes the current user and ends the Google session.
        assertNull(runBlocking { app.daoProvider.userDao.getCurrentUser() })
        assertFalse(signedInToGoogle())
    }

    @Test
    fun deleteAccountAfterConfirmingDeletesItOnTheServerAndLogsOut() {
        showProfileOf("grace@dvtta.test", "player123")
        signInToGoogle("grace@dvtta.test")
        click("Delete account")
        composeRule.onNodeWithText("Delete account?").assertExists()
        // The dialog changes nothing until Delete is pressed, so the server still has the account.
        assertTrue(league.users.any { it.email == "grace@dvtta.test" })

        composeRule.onNodeWithText("Delete").performClick()
        await { viewModel.logoutEvent.value }
        assertFalse(league.users.any { it.email == "grace@dvtta.test" })
        assertNull(runBlocking { app.daoProvider.userDao.getCurrentUser() })
        assertFalse(signedInToGoogle())
    }

    @Test
    fun aDeleteRefusedByTheServerShowsItsMessageAndKeepsTheUser() {
        showProfileOf("grace@dvtta.test", "player123")
        signInToGoogle("grace@dvtta.test")
        // With the server's tokens cleared, the delete request is unauthorised and comes back as
        // HTTP 401.
        league.tokens.clear()

        click("Delete account")
        composeRule.onNodeWithText("Delete").performClick()
        awaitText("Error deleting account: HTTP 401", substring = true)
        // A refused delete logs nothing out: the user stays locally, on the server and in Google.
        assertFalse(viewModel.logoutEvent.value)
        assertNotNull(runBlocking { app.daoProvider.userDao.getCurrentUser() })
        assertTrue(league.users.any { it.email == "grace@dvtta.test" })
        assertTrue(signedInToGoogle())
    }
}
