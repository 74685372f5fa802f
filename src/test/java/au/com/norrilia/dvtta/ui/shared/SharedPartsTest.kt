/*
 * Checks the shared Compose parts under Robolectric. The download warning gets fixed counts, and
 * its buttons are checked through counters in its callbacks. The selector tests sign grace in,
 * download the league from LeagueTestServer, show the selector on a new SelectSectionIdViewModel
 * and collect every section id it reports. One of them then adds a competition and downloads again
 * while the selector is shown.
 */
package au.com.norrilia.dvtta.ui.shared

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import au.com.norrilia.dvtta.LeagueTestServer
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The shared screen parts: the download warning, and the section selector on the downloaded data. */
@RunWith(RobolectricTestRunner::class)
class SharedPartsTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val app = TestApp()
    private val league get() = LeagueTestServer.league

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    /**
     * Asserts the download succeeded, so a failure stops the test here instead of as a later
     * timeout while waiting for text.
     */
    private fun download() = runBlocking { assertTrue(app.dataRepository.downloadData().isSuccess) }

    /** waitUntil only advances Compose's clock, so the main looper is run for the view model. */
    private fun awaitText(text: String) = composeRule.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        // Counts the matching nodes instead of asserting a single one, so the wait also ends when
        // the text shows more than once; after 10 seconds waitUntil fails the test.
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Shows the selector on grace's downloaded data and returns the sections it reports. */
    private fun showSelector(): List<Long> {
        runBlocking { app.logIn("grace@dvtta.test", "player123") }
        download()
        val viewModel = SelectSectionIdViewModel(app.daoProvider)
        val reported = mutableListOf<Long>()
        // Each report is appended, so the list keeps the whole history and its last element is the
        // current choice.
        composeRule.setContent { DVTTATheme { SelectSectionId(viewModel, emptyList()) { reported += it } } }
        awaitText("Winter Pennant")
        // Both names showing means the selector has loaded and made its first report before the
        // list is returned.
        awaitText("A Grade")
        return reported
    }

    @Test
    fun downloadWarningListsTheUnsentChangesAndProceedsOnlyOnConfirm() {
        var confirmed = 0
        var cancelled = 0
        composeRule.setContent {
            DVTTATheme {
                DownloadWarningDialog(
                    DirtyRecordsInfo(teamResultsCount = 2, allPlayersCount = 1),
                    onConfirm = { confirmed++ },
                    onCancel = { cancelled++ }
                )
            }
        }
        composeRule.onNodeWithText("Team results: 2").assertExists()
        composeRule.onNodeWithText("Players: 1").assertExists()
        composeRule.onNodeWithText("Player results", substring = true).assertDoesNotExist()

        composeRule.onNodeWithText("Cancel").performClick()
        // The callbacks only count, so the dialog stays on screen after Cancel and its other
        // button can still be clicked.
        assertEquals(0 to 1, confirmed to cancelled)
        composeRule.onNodeWithText("Download anyway").performClick()
        assertEquals(1 to 1, confirmed to cancelled)
    }

    @Test
    fun sectionSelectorOffersTheDownloadedSectionsAndReportsTheChoice() {
        val reported = showSelector()
        // One report, section 11, arrives before any click.
        assertEquals(listOf(11L), reported)

        composeRule.onNodeWithText("Section").performClick()
        composeRule.onNodeWithText("B Grade").performClick()
        // Lets the click's report arrive before the list is checked.
        composeRule.waitForIdle()
        assertEquals(listOf(11L, 12L), reported)
    }

    @Test
    fun aCompetitionAddedByADownloadIsOfferedAndStaysChosen() {
        val reported = showSelector()
        // A deep copy, so the added competition shares no JSON with the seeded one; only its id
        // and name change.
        val summer = league.competitions[0].deepCopy().asJsonObject.apply {
            addProperty("CID", 2)
            addProperty("CompName", "Summer Cup")
        }
        val open = league.sections[0].deepCopy().asJsonObject.apply {
            addProperty("ID", 21)
            addProperty("CompetitionID", 2)
            addProperty("CompName", "Summer Cup")
            addProperty("GradeName", "Open")
        }
        league.competitions.add(summer)
        league.sections.add(open)
        download()

        composeRule.onNodeWithText("Competition").performClick()
        awaitText("Summer Cup")
        composeRule.onNodeWithText("Summer Cup").performClick()
        awaitText("Open")
        assertEquals(21L, reported.last())

        // The next download rewrites every section; the chosen competition stays.
        open.addProperty("GradeName", "Open Singles")
        download()
        awaitText("Open Singles")
        composeRule.onNodeWithText("Summer Cup").assertExists()
        // The competition is still shown and no other section was reported, so the choice outlived
        // the rewrite.
        assertEquals(21L, reported.last())
    }
}
