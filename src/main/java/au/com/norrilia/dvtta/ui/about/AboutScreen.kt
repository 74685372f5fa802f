/*
 * Builds the about page: fixed app and device text, three buttons that open dialogs, and a table
 * statistics panel shown only to admins. The admin flag is copied from UserConstants.isAdmin into
 * local Compose state so the panel appears or disappears as that source changes. Whether each
 * dialog is shown is held in the AboutViewModel's show flags. Each button and each dialog's
 * dismiss request call the same toggle method, so dismissing a dialog flips its flag back off. The
 * dialogs are declared after the Column and outside it, so they open as separate windows on top of
 * the page.
 */
package au.com.norrilia.dvtta.ui.about

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.ui.stats.TableStatsContent
import au.com.norrilia.dvtta.ui.stats.TableStatsViewModel

@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    model: AboutViewModel = viewModel(),
    tableStatsViewModel: TableStatsViewModel
) {
    // Starts from the current value so the first frame already shows or hides the admin panel
    // correctly. The flow collected below only updates it later, and remember keeps the state
    // across recompositions.
    var isAdmin by remember { mutableStateOf(UserConstants.isAdmin.value) }
    
    // Listen for admin state changes
    LaunchedEffect(Unit) {
        // collect suspends for as long as the effect lives, so updates keep arriving until
        // AboutScreen leaves composition, which cancels the effect. Keying on Unit means
        // recomposition does not restart it.
        UserConstants.isAdmin.collect { value ->
            isAdmin = value
        }
    }
    
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Sample Studios",
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "Club Mobile App",
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = "Version 1.27.0",
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = "Android ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})",
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = "The official mobile application for:",
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Text(
            text = "Example Sports Club.",
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        
        OutlinedButton(
            onClick = { model.toggleScreenSizeDebugDialog() },
        ) {
            Text(text = "Debug Screen Size & Density")
        }
        
        OutlinedButton(
            onClick = { model.toggleContactUsDialog() },
        ) {
            Text(text = "Contact Us")
        }
        
        OutlinedButton(
            onClick = { model.toggleDatabaseTablesDialog() },
        ) {
            Text(text = "View Database Tables")
        }
        
        // Load table counts and show the table statistics for admins
        if (isAdmin) {
            // Because this effect sits inside the if, it leaves composition when isAdmin turns
            // false and is launched again when it turns true. Counts are therefore reloaded each
            // time admin access is regained, not just once. The load goes through model, while the
            // panel below reads tableStatsViewModel.
            LaunchedEffect(Unit) {
                model.loadTableCounts()
            }
            // weight(1f) gives the panel whatever Column height the fixed text, spacer and buttons
            // leave. This lets it take the rest of the screen rather than pushing content off it.
            TableStatsContent(viewModel = tableStatsViewModel, modifier = Modifier.weight(1f))
        }
    }
    
    if (model.showScreenSizeDebugDialog) {
        // These values are read only while the dialog is shown. Because they come from composition
        // locals, a rotation or font-size change recomposes the dialog with fresh numbers.
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        val clipboardManager = LocalClipboardManager.current
        // screenWidthDp is a plain Int in dp units, so it is only wrapped as Dp, not converted.
        // For example, 411 becomes 411.dp.
        val screenWidth = configuration.screenWidthDp.dp
        val screenHeight = configuration.screenHeightDp.dp
        val fontScale = configuration.fontScale
        val apiVersion = Build.VERSION.SDK_INT
        val apiName = Build.VERSION.RELEASE

        // Tapping outside the dialog or pressing back calls the same toggle as the button. Since
        // the dialog is only open while the flag is true, this turns it off.
        Dialog(onDismissRequest = { model.toggleScreenSizeDebugDialog() }) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 8.dp
            ) {
                AboutScreenContent(
                    configuration = configuration,
                    screenWidth = screenWidth,
                    screenHeight = screenHeight,
                    fontScale = fontScale,
                    apiVersion = apiVersion,
                    apiName = apiName,
                    clipboardManager = clipboardManager,
                    viewModel = model
                )
            }
        }
    }
    
    if (model.showContactUsDialog) {
        ContactUsDialog(
            model = model,
            onDismiss = { model.toggleContactUsDialog() }
        )
    }
    
    if (model.showDatabaseTablesDialog) {
        Dialog(onDismissRequest = { model.toggleDatabaseTablesDialog() }) {
            // fillMaxHeight(0.7f) caps the dialog at 70% of the height the dialog window allows.
            // This leaves room around the table list.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f),
                shape = MaterialTheme.shapes.large,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                DatabaseTablesDialogContent(model = model)
            }
        }
    }
}
