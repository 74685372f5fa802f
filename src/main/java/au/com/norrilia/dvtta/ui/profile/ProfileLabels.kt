/*
 * Holds the fixed texts and icons of the profile's cards and dialogs as small composables, so
 * every caller uses the same wording. Each function draws a single Text or Icon and holds no
 * state.
 */
package au.com.norrilia.dvtta.ui.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Labels and icons of the profile's cards and dialogs.

@Composable internal fun LogoutLabel() = Text("Log out")
@Composable internal fun DeleteAccountLabel() = Text("Delete account")
/**
 * The icon has no content description, so screen readers skip it; the dialog's title and text
 * carry the meaning.
 */
@Composable internal fun DeleteWarningIcon() = Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
@Composable internal fun DeleteWarningTitle() = Text("Delete account?")
@Composable internal fun DeleteWarningText() =
    Text("Your account is deleted from the league server and you are logged out. This cannot be undone.")
@Composable internal fun ConfirmDeleteLabel() = Text("Delete")
@Composable internal fun CancelLabel() = Text("Cancel")

@Composable internal fun ConfirmEditIcon() = Icon(Icons.Default.Check, contentDescription = "Save")
@Composable internal fun CancelEditIcon() = Icon(Icons.Default.Close, contentDescription = "Cancel")
@Composable internal fun EditIcon() = Icon(Icons.Default.Edit, contentDescription = "Edit")
/**
 * One icon serves both states: ExpandLess labelled Collapse when expanded, and ExpandMore labelled
 * Expand otherwise. The icon therefore shows what a tap will do.
 */
@Composable internal fun ExpandToggleIcon(expanded: Boolean) =
    Icon(if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore, if (expanded) "Collapse" else "Expand")

@Composable internal fun EmailLabel() = Text("Email")
@Composable internal fun PhoneLabel() = Text("Mobile")
@Composable internal fun Address1Label() = Text("Address line 1")
@Composable internal fun Address2Label() = Text("Address line 2")
@Composable internal fun SuburbLabel() = Text("Suburb")
@Composable internal fun PostcodeLabel() = Text("Postcode")
