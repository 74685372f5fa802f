/*
 * Each function draws one item of the profile screen's list from UserProfileViewModel and its
 * state. The cards do the layout, and these functions wire the card callbacks back to view-model
 * methods. Player edits go to updatePlayerInfo, admin player choices go to selectPlayer, and the
 * invoice card is given the view model's invoiceListViewModel. The error item falls back to a
 * fixed message when errorMessage is null.
 */
package au.com.norrilia.dvtta.ui.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.ui.invoices.InvoiceListCard
import au.com.norrilia.dvtta.ui.invoices.InvoiceListUiState

// The items of the profile's list, in the order UserProfileScreen shows them.

@Composable
internal fun UserHeaderItem(user: User) {
    ProfileHeaderCard(user = user)
}

/**
 * The player's information, editable. Called only while uiState holds a player.
 */
@Composable
internal fun PlayerSelectionItem(viewModel: UserProfileViewModel, uiState: UserProfileUiState) {
    // Draws nothing when player is null.
    uiState.player?.let { player ->
        PlayerInfoCard(player = player, onUpdatePlayerInfo = viewModel::updatePlayerInfo)
    }
}

@Composable
internal fun InvoiceListItem(viewModel: UserProfileViewModel, invoiceListState: InvoiceListUiState) {
    // All invoice data comes from invoiceListState, not from UserProfileUiState.
    InvoiceListCard(
        invoices = invoiceListState.invoices,
        isLoading = invoiceListState.isLoadingInvoices,
        invoiceAmounts = invoiceListState.invoiceAmounts,
        invoicePaymentAmounts = invoiceListState.invoicePaymentAmounts,
        invoiceDetailsCount = invoiceListState.invoiceDetailsCount,
        invoiceListViewModel = viewModel.invoiceListViewModel,
        cardTitle = "My Invoices"
    )
}

@Composable
internal fun AdminItem(viewModel: UserProfileViewModel, uiState: UserProfileUiState, selectedPlayer: AllPlayers?) {
    // selectedPlayer is passed in by the caller, while PlayerSelectionMenu reads
    // viewModel.selectedPlayer itself.
    PlayerSelectionCard(
        allPlayers = uiState.allPlayers,
        players = selectedPlayer,
        onPlayerSelected = viewModel::selectPlayer,
        viewModel = viewModel
    )
}

@Composable
internal fun LazyItemScope.ActionsItem(viewModel: UserProfileViewModel) {
    // with makes the LogoutCardItem the receiver for Content. Because this item is declared on
    // LazyItemScope, it can be called only inside a lazy list item.
    with(LogoutCardItem(viewModel)) { Content() }
}

@Composable
internal fun ProfileErrorItem(uiState: UserProfileUiState) {
    // When errorMessage is null, the fixed text No user data found is shown instead.
    Text(
        text = uiState.errorMessage ?: "No user data found",
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
internal fun ProfileRetryItem(onRetry: () -> Unit) {
    Button(onClick = onRetry) { Text("Retry") }
}

/**
 * The anchor field shows the selected player's name; the menu lists every player.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.PlayerSelectionMenu(
    viewModel: UserProfileViewModel,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onPlayerSelected: (AllPlayers) -> Unit,
    allPlayers: List<AllPlayers>
) {
    // The field shows the view model's selected player, not one passed in, and reads No player
    // selected until one is set.
    val selectedPlayer by viewModel.selectedPlayer.collectAsState()
    // Read-only with a no-op onValueChange, so typing never changes it; only a menu choice does,
    // through the view model.
    OutlinedTextField(
        value = selectedPlayer?.fullName ?: "No player selected",
        onValueChange = {},
        readOnly = true,
        label = { Text("Su Player") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth()
    )
    ExposedDropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        // A choice is reported first and the menu is then closed. The shown name changes only when
        // the view model's selectedPlayer does.
        allPlayers.forEach { player ->
            DropdownMenuItem(
                text = { Text(player.fullName) },
                onClick = {
                    onPlayerSelected(player)
                    onDismissRequest()
                }
            )
        }
    }
}
