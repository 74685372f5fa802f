/*
 * Renders the user profile screen in Jetpack Compose. UserProfileScreen collects the view model's
 * state flows and the global admin flag, starts a profile load and a dirty-data check once, then
 * shows a sync bar, transient messages, and one of three bodies: a loading indicator, a lazy list
 * of profile sections, or an error with a retry button. The supporting composables draw a header
 * card with roles, an icon-labelled info row, a logout card whose delete button needs
 * confirmation, a player dropdown card that reports whether the stored selection still exists, and
 * an expandable player contact card with local edit buffers. State kept with remember lives only
 * while that composable stays in composition. Lasting changes leave only through callbacks and
 * view-model calls.
 */
package au.com.norrilia.dvtta.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.ui.shared.AutoClearMessages
import au.com.norrilia.dvtta.ui.shared.DataSyncTopBar
import au.com.norrilia.dvtta.ui.shared.DownloadWarningDialog
import au.com.norrilia.dvtta.ui.shared.ErrorMessageCard
import au.com.norrilia.dvtta.ui.shared.LoadingContent
import au.com.norrilia.dvtta.ui.shared.SuccessMessageCard
import java.util.Locale

/**
 * Top-level profile screen. All content is driven by the view model's flows, and every user action
 * is sent back as a view-model call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileScreen(
    viewModel: UserProfileViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes this screen on each emission, so every branch below reflects the
    // latest uiState without manual refresh.
    val uiState by viewModel.uiState.collectAsState()
    val selectedPlayer by viewModel.selectedPlayer.collectAsState()
    // The invoice list has its own view model nested in this one. Its state is collected here so
    // the invoice section recomposes independently of uiState.
    val invoiceListState by viewModel.invoiceListViewModel.uiState.collectAsState()
    // The admin flag comes from a global flow in UserConstants, not from uiState, so the admin
    // section can appear or vanish without any profile reload.
    val isAdmin by UserConstants.isAdmin.collectAsState()

    // Load user profile when screen is first displayed
    LaunchedEffect(Unit) {
        // Keyed on Unit, this coroutine runs once each time the screen enters composition and not
        // on recomposition. The profile load is called before the dirty-data check, and the check
        // starts only after the load call returns.
        viewModel.loadUserProfile()
        viewModel.checkForDirtyData()
    }

    // Clear error and success message automatically
    AutoClearMessages(
        errorMessage = uiState.errorMessage,
        successMessage = uiState.successMessage,
        onClearError = { viewModel.clearError() },
        onClearSuccess = { viewModel.clearSuccessMessage() }
    )

    // Stacks the sync bar, any message cards and the main body vertically. The download dialog is
    // drawn outside this column.
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // hasDirtyData is forwarded so the bar can reflect unsynced local changes. Upload and
        // download only invoke the view model; confirmation is handled through showDownloadConfirm
        // below.
        DataSyncTopBar(
            title = "Profile",
            hasDirtyData = uiState.hasDirtyData,
            onUpload = { viewModel.uploadData() },
            onDownload = { viewModel.downloadData() }
        )

        // Show error message if present
        uiState.errorMessage?.let { errorMessage ->
            ErrorMessageCard(message = errorMessage)
        }

        // Show success message if present
        uiState.successMessage?.let { successMessage ->
            SuccessMessageCard(message = successMessage)
        }

        // Loading takes precedence: while isLoading is true, the spinner is shown even if a user
        // is already held in uiState.
        if (uiState.isLoading) {
            LoadingContent()
        } else uiState.user?.let { user ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Header section with user info
                item { UserHeaderItem(user = user) }
                // The player selection and invoice sections need a linked player, so both are
                // omitted when uiState.player is null. The admin and actions sections do not
                // depend on it.
                if (uiState.player != null) {
                    item { PlayerSelectionItem(viewModel = viewModel, uiState = uiState) }
                    item { InvoiceListItem(viewModel = viewModel, invoiceListState = invoiceListState) }
                }
                // Admin section
                if (isAdmin) {
                    // selectedPlayer is passed separately from uiState because it comes from its
                    // own flow on the view model.
                    item { AdminItem(viewModel = viewModel, uiState = uiState, selectedPlayer = selectedPlayer) }
                }
                // Actions section
                item { ActionsItem(viewModel = viewModel) }
            }
        } ?: run {
            // Reached only when loading has finished and uiState.user is null, for example after a
            // failed load.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item { ProfileErrorItem(uiState = uiState) }
                // Retry repeats only the profile load. The dirty-data check from the initial
                // effect is not run again.
                item { ProfileRetryItem(onRetry = { viewModel.loadUserProfile() }) }
            }
        }
    }
    // Show download warning dialog when needed
    if (uiState.showDownloadConfirm) {
        // Drawn after the column so the dialog overlays the whole screen. Confirm and cancel are
        // method references, and the view model decides what happens and when showDownloadConfirm
        // clears.
        DownloadWarningDialog(
            dirtyRecords = uiState.dirtyRecordsInfo,
            onConfirm = viewModel::confirmDownload,
            onCancel = viewModel::cancelDownload
        )
    }
}

/**
 * Card showing the user's display name, email, optional roles list and, for admins, the su player
 * name.
 */
@Composable
fun ProfileHeaderCard(user: User, modifier: Modifier = Modifier) {
    // Reads the global admin flag directly rather than taking it as a parameter, so the card
    // updates whenever that flow emits.
    val isAdmin by UserConstants.isAdmin.collectAsState()

    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    ) {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            Text(
                text = user.displayName,
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = user.email,
                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Roles section
            user.roles?.takeIf { it.isNotEmpty() }?.let { roles ->
                Text(
                    text = "Roles:",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold
                )
                // A null or empty roles list skips the heading, the bullets and the trailing
                // spacer together. Each role gets only its first character upper-cased with
                // Locale.ROOT, so the result does not depend on the device locale; "coach" becomes
                // "• Coach".
                roles.forEach { role ->
                    val capitalizedRole = role.replaceFirstChar { it.uppercase(Locale.ROOT) }

                    Text(
                        text = "• $capitalizedRole",
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // This spacer exists only inside the roles block, so without roles the admin line
                // sits right below the email spacer.
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Admin info - only show if isAdmin is true
            if (isAdmin) {
                // A null su_name is shown as "None".
                Text(
                    text = "Su Player: ${user.su_name ?: "None"}",
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * One row with an icon, a small faded label and the value beneath it.
 */
@Composable
fun ProfileInfoRow(
    icon: ImageVector,
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label doubles as the icon's content description for accessibility services.
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Weight 1 gives the text column all the width left after the 24 dp icon and 16 dp spacer,
        // so long values wrap inside the row instead of pushing past it.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = value,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Logout fires its callback immediately. Account deletion goes through a confirmation dialog
 * first.
 */
@Composable
fun LogoutCard(
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dialog visibility is local to this card and resets to hidden whenever the card leaves
    // composition.
    var showDeleteWarning by remember { mutableStateOf(false) }
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Both buttons use the error colour against the errorContainer card.
            Button(
                onClick = onLogout,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error
                )
            ) {
                LogoutLabel()
            }
            Spacer(Modifier.height(8.dp))
            // This button only opens the warning. onDeleteAccount is called solely from the
            // dialog's confirm button.
            Button(
                onClick = { showDeleteWarning = true },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error
                )
            ) {
                DeleteAccountLabel()
            }
        }
    }
    // The dialog is placed outside the Card so it is not clipped by it. Dismissing it by tapping
    // outside or pressing cancel just hides it.
    if (showDeleteWarning) {
        AlertDialog(
            onDismissRequest = { showDeleteWarning = false },
            icon = { DeleteWarningIcon() },
            title = { DeleteWarningTitle() },
            text = { DeleteWarningText() },
            confirmButton = {
                Button(
                    onClick = {
                        showDeleteWarning = false
                        onDeleteAccount()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.error
                    )
                ) {
                    // The flag is cleared before onDeleteAccount runs, so the dialog is hidden
                    // whatever the callback then does.
                    ConfirmDeleteLabel()
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteWarning = false }) {
                    CancelLabel()
                }
            }
        )
    }
}

/**
 * Card for choosing a player from allPlayers through a dropdown, followed by the current
 * selection's id and whether it is still valid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSelectionCard(
    allPlayers: List<AllPlayers>,
    players: AllPlayers?,
    onPlayerSelected: (AllPlayers) -> Unit,
    viewModel: UserProfileViewModel,
    modifier: Modifier = Modifier
) {
    // Tracks whether the dropdown is open. The box's expand request toggles it, and the menu's
    // dismiss request closes it.
    var expanded by remember { mutableStateOf(false) }

    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Player Selection",
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )

            // An empty list replaces the dropdown with a hint. The selection status below is still
            // shown if an id is stored.
            if (allPlayers.isEmpty()) {
                Text(
                    text = "No players available. Please download data first.",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = !expanded }
                ) {
                    // The menu gets the toggle state and a close callback. Picking a player is
                    // reported through onPlayerSelected, which the caller supplies.
                    PlayerSelectionMenu(
                        viewModel = viewModel,
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        onPlayerSelected = onPlayerSelected,
                        allPlayers = allPlayers
                    )
                }
            }

            // Show current selection status
            viewModel.getSelectedPlayerId()?.let { currentId ->
                Spacer(modifier = Modifier.height(8.dp))
                // Asks the view model during composition whether the stored id matches a known
                // player. It is re-evaluated on each recomposition of this card.
                val isValidSelection = viewModel.validateSelectedPlayer()
                Text(
                    text = "Su ID: $currentId",
                    color = if (isValidSelection)
                        MaterialTheme.colorScheme.primary
                    else
                        MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
                // For an invalid id, the id line turns error-coloured and this explanatory line is
                // added beneath it.
                if (!isValidSelection) {
                    Text(
                        text = "Player not found in current data set",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Expandable card that shows a player's contact details and lets them be edited in place.
 * onUpdatePlayerInfo receives email, mobile, address1, address2, suburb and postcode, in that
 * order.
 */
@Composable
fun PlayerInfoCard(
    player: AllPlayers,
    onUpdatePlayerInfo: (String?, String?, String?, String?, String?, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both flags start false, so the card opens collapsed and read-only.
    var isExpanded by remember { mutableStateOf(false) }
    var isEditing by remember { mutableStateOf(false) }

    // Editing state fields
    var email by remember { mutableStateOf(player.email ?: "") }
    // These remember calls have no key, so they capture only the first player's values, with null
    // turned into an empty string. The effect below keeps them in step afterwards.
    var mobile by remember { mutableStateOf(player.mobile ?: "") }
    var address1 by remember { mutableStateOf(player.address1 ?: "") }
    var address2 by remember { mutableStateOf(player.address2 ?: "") }
    var suburb by remember { mutableStateOf(player.suburb ?: "") }
    var postcode by remember { mutableStateOf(player.postcode ?: "") }

    // Reset editing fields when player changes
    LaunchedEffect(player) {
        // When a different player arrives, the buffers are refilled from it unless an edit is in
        // progress, in which case the typed values are kept.
        if (!isEditing) {
            email = player.email ?: ""
            mobile = player.mobile ?: ""
            address1 = player.address1 ?: ""
            address2 = player.address2 ?: ""
            suburb = player.suburb ?: ""
            postcode = player.postcode ?: ""
        }
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Header row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isExpanded = !isExpanded },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Player Information",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isExpanded) {
                        if (isEditing) {
                            // Save turns each blank buffer into null and passes non-blank ones
                            // untrimmed, so "  " becomes null while " 3000 " is sent as typed.
                            // Editing then ends, but the card stays expanded.
                            IconButton(onClick = {
                                onUpdatePlayerInfo(
                                    if (email.isNotBlank()) email else null,
                                    if (mobile.isNotBlank()) mobile else null,
                                    if (address1.isNotBlank()) address1 else null,
                                    if (address2.isNotBlank()) address2 else null,
                                    if (suburb.isNotBlank()) suburb else null,
                                    if (postcode.isNotBlank()) postcode else null
                                )
                                isEditing = false
                            }) {
                                ConfirmEditIcon()
                            }
                            // Cancel restores every buffer from the current player, discarding
                            // typed changes, and then leaves editing mode.
                            IconButton(onClick = {
                                // Reset to original values
                                email = player.email ?: ""
                                mobile = player.mobile ?: ""
                                address1 = player.address1 ?: ""
                                address2 = player.address2 ?: ""
                                suburb = player.suburb ?: ""
                                postcode = player.postcode ?: ""
                                isEditing = false
                            }) {
                                CancelEditIcon()
                            }
                        } else {
                            IconButton(onClick = { isEditing = true }) {
                                EditIcon()
                            }
                        }
                    }
                    // While editing, the expand icon is hidden. A tap on the header row still
                    // toggles isExpanded, and collapsing leaves isEditing true, so re-expanding
                    // shows the edit fields again.
                    if (!isEditing) {
                        IconButton(onClick = { isExpanded = !isExpanded }) {
                            ExpandToggleIcon(isExpanded)
                        }
                    }
                }
            }
            if (isExpanded) {
                Spacer(modifier = Modifier.height(16.dp))

                // Edit mode swaps the read-only rows for text fields bound to the local buffers.
                // Nothing reaches the caller until the save icon is pressed.
                if (isEditing) {
                    // Editing mode
                    OutlinedTextField(
                        value = email,
                        onValueChange = { email = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { EmailLabel() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    OutlinedTextField(
                        value = mobile,
                        onValueChange = { mobile = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { PhoneLabel() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    OutlinedTextField(
                        value = address1,
                        onValueChange = { address1 = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Address1Label() }
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    OutlinedTextField(
                        value = address2,
                        onValueChange = { address2 = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Address2Label() }
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The weights give suburb two thirds and postcode one third of the row width
                    // left after the 8 dp gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        OutlinedTextField(
                            value = suburb,
                            onValueChange = { suburb = it },
                            modifier = Modifier.weight(2f),
                            label = { SuburbLabel() }
                        )
                        OutlinedTextField(
                            value = postcode,
                            onValueChange = { postcode = it },
                            modifier = Modifier.weight(1f),
                            label = { PostcodeLabel() },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                        )
                    }
                } else {
                    // Display mode
                    ProfileInfoRow(Icons.Default.Email, "Email", player.email ?: "Not provided")
                    // Only a null email or mobile falls back to "Not provided". An empty string is
                    // shown as an empty value.
                    ProfileInfoRow(Icons.Default.Phone, "Mobile", player.mobile ?: "Not provided")
                    // Builds one address line. Non-blank parts are joined: address1, address2 and
                    // suburb with ", ", and postcode with a space. For example, address1 "12 High
                    // St", a null address2, suburb "Fitzroy" and postcode "3065" give "12 High St,
                    // Fitzroy 3065".
                    val addressParts = StringBuilder()
                    if (!player.address1.isNullOrBlank()) addressParts.append(player.address1)
                    if (!player.address2.isNullOrBlank()) {
                        if (addressParts.isNotEmpty()) addressParts.append(", ")
                        addressParts.append(player.address2)
                    }
                    if (!player.suburb.isNullOrBlank()) {
                        if (addressParts.isNotEmpty()) addressParts.append(", ")
                        addressParts.append(player.suburb)
                    }
                    if (!player.postcode.isNullOrBlank()) {
                        // The separator is added only when something precedes it, so a postcode
                        // alone gives "3065" with no leading space.
                        if (addressParts.isNotEmpty()) addressParts.append(" ")
                        addressParts.append(player.postcode)
                    }
                    // If every part is null or blank, the row shows "Not provided" instead of an
                    // empty string.
                    val fullAddress = if (addressParts.isNotEmpty()) addressParts.toString() else "Not provided"
                    ProfileInfoRow(Icons.Default.LocationOn, "Address", fullAddress)
                }
            }
        }
    }
}
