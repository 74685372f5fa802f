/*
 * Launches MainActivity on a 411 by 891 dp screen and, if asked, logs in and opens a tab by
 * driving the UI as a user would. It then waits for loading to settle and saves both the drawn
 * window and every text node. main runs this class once through JUnitCore and exits with 0 on
 * success and 1 on failure, so a script can check the result.
 */
package au.com.norrilia.dvtta.run

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import au.com.norrilia.dvtta.MainActivity
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.league.LeagueServer

/**
 * The README's start command: runs the app in its host, Robolectric, against the stand-in league
 * server, and writes what the screen shows to target/screen.png and target/screen.txt. Options, as
 * system properties: login=<email>:<password> logs in first; tab=<label> then opens that tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        rule.waitForIdle()
        // Splitting at the first colon only keeps any colon inside the password whole, and a
        // missing property, or one with no colon, skips the login.
        System.getProperty("login").orEmpty().takeIf { it.contains(':') }?.split(':', limit = 2)?.let { (email, password) ->
            rule.onNodeWithText("Email").performTextInput(email)
            rule.onNodeWithText("Password").performTextInput(password)
            rule.onNodeWithText("Log in").performClick()
            // The login counts as done once any Dashboard text appears, within 30 seconds.
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("Dashboard")).fetchSemanticsNodes().isNotEmpty() }
        }
        System.getProperty("tab").orEmpty().takeIf { it.isNotBlank() }?.let {
            // onFirst avoids a failure when more than one node carries the label.
            rule.onAllNodes(hasText(it)).onFirst().performClick()
        }
        // Let the screen finish its loads and downloads before it is drawn.
        runCatching {
            rule.waitUntil(20_000) {
                // Idling inside the condition lets pending work run between checks. Loading counts
                // as over once no text contains Downloading and no indeterminate progress
                // indicator remains.
                rule.waitForIdle()
                rule.onAllNodes(hasText("Downloading", substring = true) or
                    hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
            }
        }

        val view = rule.activity.window.decorView
        // The native graphics mode makes the decor view draw real pixels into this full-window
        // bitmap.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val lines = mutableListOf<String>()
        // Walks the unmerged semantics tree depth first, so each piece of text appears once, in
        // tree order; editable text is bracketed to set field contents apart from labels.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[${it.text}]" }
            node.children.forEach(::collect)
        }
        collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        File("target/screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))
        println(lines.joinToString("\n"))
    }
}

/** Starts the stand-in league server, points the app at it and runs the app once. */
fun main() {
    // start returns the server's base URL, which is stored as the dvtta.baseUrl property before
    // the app is run.
    System.setProperty("dvtta.baseUrl", LeagueServer().start())
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    println(if (result.wasSuccessful()) "Wrote target/screen.png and target/screen.txt" else "The app did not start")
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
