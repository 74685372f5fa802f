/*
 * Checks LoginScreen and LoginViewModel end to end. Typed credentials or a Google sign-in go
 * through the view model to the repository and the league server. On success the token, login
 * method and last email are saved in preferences, and a download fills the database. Every wait
 * idles the Robolectric main looper before it reads the screen or uiState, so the view model's
 * queued work gets to run. The last test bypasses the UI login to check how
 * checkStoredAuthentication treats a valid stored token and an expired one.
 */
package au.com.norrilia.dvtta.ui.login

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The login screen with its view model, the repository and the stand-in league server. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val app = TestApp()
    private val viewModel = LoginViewModel(app.daoProvider.userDao, app.preferences, app.dataRepository)

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    private fun showScreen() = composeRule.setContent { DVTTATheme { LoginScreen(viewModel) } }

    private fun logIn(email: String, password: String) {
        // Fields are found by their label text.
        composeRule.onNodeWithText("Email").performTextInput(email)
        composeRule.onNodeWithText("Password").performTextInput(password)
        composeRule.onNodeWithText("Log in").performClick()
    }

    private fun signInWithGoogle(email: String) {
        composeRule.onNodeWithText("Sign in with Google").performClick()
        composeRule.onNodeWithText("Google email").performTextInput(email)
        composeRule.onNodeWithText("Sign in").performClick()
    }

    /** waitUntil only advances Compose's clock, so the main looper is run for the view model. */
    private fun awaitText(text: String) = composeRule.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Gets twice the text wait's time, because awaitLoggedIn also waits for the download that
     * follows the login.
     */
    private fun awaitState(condition: (LoginUiState) -> Boolean) = composeRule.waitUntil(20_000) {
        ShadowLooper.idleMainLooper()
        condition(viewModel.uiState.value)
    }

    /**
     * Being authenticated is not enough; the download started by the login must also finish before
     * the database is checked.
     */
    private fun awaitLoggedIn() = awaitState { it.isAuthenticated && !it.isDownloading }

    @Test
    fun emailAndPasswordLogInStoresTheTokenAndDownloads() {
        showScreen()
        logIn("grace@dvtta.test", "player123")
        awaitLoggedIn()

        val state = viewModel.uiState.value
        assertNull(state.error)
        // The token held in state is the one that was saved.
        assertEquals(state.tokenId, app.preferences.getToken())
        assertEquals("email", app.preferences.getLoginMethod())
        assertEquals("grace@dvtta.test", app.preferences.getLastEmail())
        runBlocking {
            assertTrue(app.daoProvider.competitionDao.getAllCompetitions().first().isNotEmpty())
            assertEquals("Grace Green", app.daoProvider.userDao.getCurrentUser()!!.name)
        }
    }

    @Test
    fun loginErrorsAreShownAndNothingIsStored() {
        showScreen()
        // The empty-field check needs no wait: the message is already there and nothing is left
        // loading.
        composeRule.onNodeWithText("Log in").performClick()
        composeRule.onNodeWithText("Email and password are required").assertExists()
        assertFalse(viewModel.uiState.value.isLoading)

        logIn("grace@dvtta.test", "wrong")
        awaitText("Invalid email or password")
        composeRule.onNodeWithText("Dismiss").performClick()
        composeRule.onNodeWithText("Invalid email or password").assertDoesNotExist()
        assertFalse(viewModel.uiState.value.isAuthenticated)
        // A failed login stores no token.
        assertNull(app.preferences.getToken())
    }

    @Test
    fun googleSignInLogsInAGoogleUser() {
        showScreen()
        signInWithGoogle("gina@dvtta.test")
        awaitLoggedIn()

        assertNull(viewModel.uiState.value.error)
        assertEquals("google", app.preferences.getLoginMethod())
        assertEquals(viewModel.uiState.value.tokenId, app.preferences.getToken())
    }

    @Test
    fun aPasswordLoginAfterAFailedGoogleSignInIsSavedAsAnEmailLogin() {
        showScreen()
        signInWithGoogle("nobody@dvtta.test")
        // For an unregistered account, Google sign-in fails with the server's message.
        awaitText("No account is registered for nobody@dvtta.test")
        composeRule.onNodeWithText("Dismiss").performClick()

        logIn("grace@dvtta.test", "player123")
        awaitLoggedIn()
        // The failed Google attempt does not leave the login method saved as google.
        assertEquals("email", app.preferences.getLoginMethod())
    }

    @Test
    fun googleSignInOfAPasswordUserAsksForThePassword() {
        showScreen()
        signInWithGoogle("grace@dvtta.test")
        // A password account that signs in with Google is asked for its password instead of being
        // logged in.
        awaitText("grace@dvtta.test logs in with a password, not Google.")
        composeRule.onNodeWithText("Enter your password please").assertExists()
        assertFalse(viewModel.uiState.value.isAuthenticated)

        // Only the password is typed; the email is kept from the Google attempt.
        composeRule.onNodeWithText("Password").performTextInput("player123")
        composeRule.onNodeWithText("Log in").performClick()
        awaitLoggedIn()
        assertEquals("email", app.preferences.getLoginMethod())
    }

    @Test
    fun aStoredSessionIsKeptWhileValidAndClearedOnceNot() {
        // Logs in through the app rather than the screen, so preferences hold a saved token that
        // the view model has not seen yet.
        runBlocking { app.logIn("grace@dvtta.test", "player123") }
        app.preferences.saveLastEmail("grace@dvtta.test")
        val token = app.preferences.getToken()

        viewModel.checkStoredAuthentication()
        // Only the view model's download-progress collector is left once the token is checked.
        awaitState { viewModel.viewModelScope.coroutineContext.job.children.count() == 1 }
        assertTrue(viewModel.uiState.value.isAuthenticated)
        assertEquals(token, viewModel.uiState.value.tokenId)
        assertEquals(token, app.preferences.getToken())

        // A token the server does not know.
        app.preferences.saveToken("expired")
        showScreen()
        viewModel.checkStoredAuthentication()
        // An invalid stored token ends the session: the token and the last email are cleared and
        // the expiry message is shown.
        awaitText("Session expired. Please login again.")
        assertFalse(viewModel.uiState.value.isAuthenticated)
        assertNull(app.preferences.getToken())
        assertNull(app.preferences.getLastEmail())
    }
}
