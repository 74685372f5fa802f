/*
 * Composable that shows a screen-metrics debug panel: a title, a card listing width and height in
 * dp beside the passed-in Dp values, density, font scale and API level, then a row of two buttons.
 * Nothing is stored here; every value comes from the parameters at composition time. The copy
 * button rebuilds the same figures, plus a layout label, as multi-line text for the clipboard. The
 * close button hands control back to the view model.
 */
package au.com.norrilia.dvtta.ui.about

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AboutScreenContent(
    configuration: Configuration,
    screenWidth: Dp,
    screenHeight: Dp,
    fontScale: Float,
    apiVersion: Int,
    apiName: String,
    clipboardManager: ClipboardManager,
    viewModel: AboutViewModel,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = "Screen Size Debug",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        // Uses the secondaryContainer colour so the metrics stand apart from the title and
        // buttons.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
            ),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text("Width: ${configuration.screenWidthDp}dp ($screenWidth)")
                Text("Height: ${configuration.screenHeightDp}dp ($screenHeight)")
                Text("Screen Density: ${configuration.densityDpi}dpi")
                // String.format follows the default locale, so a fontScale of 1.3 shows as
                // "1.30x", or "1,30x" where a comma is the decimal mark.
                Text("Font Scale: ${String.format("%.2f", fontScale)}x")
                Text("Android API: $apiVersion ($apiName)")
            }
        }
        // Column spacing of 8dp applies on both sides of this spacer, so the card and the button
        // row end up 8 + 16 + 8 = 32dp apart.
        Spacer(modifier = Modifier.height(16.dp))
        // SpaceBetween pushes the copy button to the start edge and the close button to the end
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // For example, a width of 474dp is labelled "Narrow (Column)" and 475dp is labelled
            // "Wide (Row)". trimIndent strips the shared leading indentation and the blank first
            // and last lines, so the copied text starts flush left.
            OutlinedButton(
                onClick = {
                    // Narrow screens (< 475dp) lay out in a column, wider ones in a row
                    val layout = if (configuration.screenWidthDp < 475) "Narrow (Column)" else "Wide (Row)"
                    val debugInfo = """
                                    Screen Size Debug Information:
                                    Width: ${configuration.screenWidthDp}dp ($screenWidth)
                                    Height: ${configuration.screenHeightDp}dp ($screenHeight)
                                    Screen Density: ${configuration.densityDpi}dpi
                                    Layout: $layout
                                    Font Scale: ${String.format("%.2f", fontScale)}x
                                    Android API: $apiVersion ($apiName)
                                """.trimIndent()
                    clipboardManager.setText(AnnotatedString(debugInfo))
                },
            ) {
                Text("Copy to Clipboard")
            }
            // This composable keeps no visibility state, so whether the panel disappears depends
            // entirely on the view model's toggle.
            TextButton(
                onClick = { viewModel.toggleScreenSizeDebugDialog() },
            ) {
                Text("Close")
            }
        }
    }
}
