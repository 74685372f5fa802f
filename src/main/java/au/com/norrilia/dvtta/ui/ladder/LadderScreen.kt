/*
 * Draws the Ladder tab from the state LadderViewModel publishes: the user picks a section and one
 * of three tabs, and the view model supplies the player ladder, team ladder or finals fixtures to
 * show. User actions go back only as view-model calls (tab, section, upload, download, player
 * details, edits), and the screen redraws whenever uiState changes. The only local state is which
 * ladder row's details dialog is open. Opening the dialog also asks the view model to load that
 * player, so the dialog shows the ladder row's data first and the player's contact and invoice
 * parts only once that load arrives.
 */
package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.PlayerLadder
import au.com.norrilia.dvtta.data.tables.TeamLadder
import au.com.norrilia.dvtta.ui.shared.AutoClearMessages
import au.com.norrilia.dvtta.ui.shared.DataSyncTopBar
import au.com.norrilia.dvtta.ui.shared.DownloadWarningDialog
import au.com.norrilia.dvtta.ui.shared.ErrorMessageCard
import au.com.norrilia.dvtta.ui.shared.LoadingContent
import au.com.norrilia.dvtta.ui.shared.SelectSectionId
import au.com.norrilia.dvtta.ui.shared.SelectSectionIdViewModel
import au.com.norrilia.dvtta.ui.shared.SuccessMessageCard

/**
 * The Ladder tab: the player and team ladders of the chosen section and the finals results, with
 * the upload and download buttons. Tapping a player opens their details, edits and invoices.
 */
@Composable
fun LadderScreen(
    ladderViewModel: LadderViewModel,
    sectionSelectorViewModel: SelectSectionIdViewModel,
    isAdmin: Boolean,
    modifier: Modifier = Modifier
) {
    // Every branch below reads this collected state, so each new LadderUiState value recomposes
    // the whole screen.
    val state by ladderViewModel.uiState.collectAsState()
    // Used only to highlight a row: a row is marked when its playerID equals this player's id.
    val currentPlayer by UserConstants.currentPlayer.collectAsState()
    // The ladder row whose details dialog is open, or null when none is. A row tap sets it and the
    // dialog's onClose clears it.
    var detailsOf by remember { mutableStateOf<PlayerLadder?>(null) }

    // A download on another tab may have changed the player's sections since the view model
    // was made.
    LaunchedEffect(Unit) { ladderViewModel.refreshPlayerSections() }

    // Hands both message fields and their clear callbacks to AutoClearMessages, so shown messages
    // are cleared through the view model rather than by this screen.
    AutoClearMessages(
        errorMessage = state.errorMessage,
        successMessage = state.successMessage,
        onClearError = ladderViewModel::clearError,
        onClearSuccess = ladderViewModel::clearSuccessMessage
    )

    // The top bar, message cards, section picker and tab row stay fixed. Only the content under
    // the tabs changes with the selected tab.
    Column(modifier = modifier.fillMaxSize()) {
        // The upload button follows hasAnyDirtyData. Download goes to the view model, and the
        // confirmation dialog at the end of this function shows while showDownloadConfirmation is
        // true.
        DataSyncTopBar(
            title = "Ladder",
            hasDirtyData = state.hasAnyDirtyData,
            onUpload = ladderViewModel::uploadData,
            onDownload = ladderViewModel::downloadData
        )
        state.errorMessage?.let { ErrorMessageCard(message = it) }
        state.successMessage?.let { SuccessMessageCard(message = it) }
        // The section ids are converted with toInt before they are offered. Choosing one reports
        // the new id to setSelectedSectionId.
        SelectSectionId(
            sectionSelectorViewModel,
            userSectionIds = state.availableSections.map { it.toInt() },
            onSectionChanged = ladderViewModel::setSelectedSectionId
        )
        // Tab indexes 0, 1 and 2 are Players, Teams and Finals, in the order of this list. The
        // when below branches on the same numbers, so the list and the when must change together.
        TabRow(selectedTabIndex = state.selectedTab) {
            listOf("Players", "Teams", "Finals").forEachIndexed { index, title ->
                Tab(
                    selected = state.selectedTab == index,
                    onClick = { ladderViewModel.setSelectedTab(index) },
                    text = { Text(title) }
                )
            }
        }
        when {
            // The Finals cases come first and use their own loading flag, so the Finals tab
            // ignores isLoading. For example, with selectedTab 2, isFinalsLoading false and
            // isLoading true, the finals list still shows.
            state.selectedTab == 2 && state.isFinalsLoading -> LoadingContent()
            state.selectedTab == 2 -> {
                val finals = state.finalsFixturesData
                LazyColumn(
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // One item per finals fixture. The key lambda picks each fixture's
                    // fixtureDetail.id.
                    items(
                        count = finals.size,
                        key = ItemKeyAt({ it.fixtureDetail.id }, finals),
                        contentType = ItemContentTypeAt(NullItemKey, finals),
                        itemContent = finalsItemContent(finals)
                    )
                }
            }
            // Reached only for the Players and Teams tabs, because both Finals cases are checked
            // first.
            state.isLoading -> LoadingContent()
            // The header row sits outside the LazyColumn, so it stays in place while the player
            // rows scroll.
            state.selectedTab == 0 -> Column {
                LadderHeaderRow()
                LazyColumn {
                    // Rows are keyed by ladder row id. The shown position is index + 1, so the
                    // order of playerLadderData as held in state is the ladder order.
                    itemsIndexed(state.playerLadderData, key = { _, row -> row.id }) { index, row ->
                        val isSelectedPlayer = row.playerID == currentPlayer?.id
                        // A row masked for this user opens no details either.
                        Column(
                            modifier = Modifier
                                .background(
                                    if (isSelectedPlayer) MaterialTheme.colorScheme.primaryContainer
                                    else Color.Transparent
                                )
                                .clickable(enabled = isAdmin || !row.isUnpaid) {
                                    // Setting detailsOf opens the dialog at once.
                                    // loadPlayerDetails then fills in the player, and the dialog
                                    // matches that player by id.
                                    detailsOf = row
                                    ladderViewModel.loadPlayerDetails(row.playerID)
                                }
                        ) {
                            // The row content also gets isAdmin and isUnpaid. The handicap is
                            // looked up by playerID and is null when state holds none for that
                            // player.
                            with(
                                PlayerLadderItemContent(
                                    isAdmin, row.isUnpaid, state.handicaps[row.playerID], row,
                                    isSelectedPlayer, index + 1
                                )
                            ) { invoke() }
                        }
                    }
                }
            }
            else -> TeamLadderTable(state.teamLadderData)
        }
    }

    // Lists dirtyRecordsInfo and hands both confirm and cancel to the view model.
    if (state.showDownloadConfirmation) {
        DownloadWarningDialog(
            dirtyRecords = state.dirtyRecordsInfo,
            onConfirm = ladderViewModel::confirmDownload,
            onCancel = ladderViewModel::cancelDownload
        )
    }
    // The dialog receives the whole state, so its player and invoice fields follow later loads.
    // Closing it sets detailsOf back to null.
    detailsOf?.let { PlayerDetailsDialog(ladderViewModel, state, it) { detailsOf = null } }
}

/**
 * The team ladder in the order it was downloaded: wins, losses, games, points and rubbers won.
 */
@Composable
private fun TeamLadderTable(teams: List<TeamLadder>) {
    // The header is the first lazy item, so it scrolls away with the rows, unlike the player
    // ladder's header.
    LazyColumn {
        item { TeamLadderRow(FontWeight.Bold, "Pos", "Team", "W", "L", "G", "Pts", "R") }
        // The position is the list index plus one, not a field of TeamLadder.
        itemsIndexed(teams, key = { _, team -> team.id }) { index, team ->
            TeamLadderRow(
                FontWeight.Normal, "${index + 1}", team.teamName, "${team.wins}", "${team.losses}",
                "${team.games}", "${team.points}", "${team.rubbers}"
            )
        }
    }
}

/**
 * Lays out any number of cells in one row. The cell at index 1 takes the remaining width and
 * aligns left; every other cell is 40 dp wide and centred. The header and data rows share this
 * function, so the columns line up only while both pass their cells in the same order. With seven
 * cells, the six fixed cells take 240 dp and the team name gets the rest.
 */
@Composable
private fun TeamLadderRow(fontWeight: FontWeight, vararg cells: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        cells.forEachIndexed { index, cell ->
            Text(
                text = cell,
                modifier = if (index == 1) Modifier.weight(1f) else Modifier.width(40.dp),
                fontWeight = fontWeight,
                textAlign = if (index == 1) TextAlign.Start else TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * One finals match: its description, the teams, and each rubber's players, games and set scores.
 */
@Composable
fun FinalsFixtureCard(data: FinalsFixtureData) {
    // The whole card, header and body alike, uses the primaryContainer colour.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        // The header is built from finals_description, which becomes an empty string when
        // fixtureHead or the description is null. It is drawn in this card's ColumnScope.
        finalsFixtureCardContent(data.fixtureHead?.finals_description.orEmpty())(this)
        Column(modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp)) {
            Text(
                "${data.fixtureDetail.homeTeamName} vs ${data.fixtureDetail.awayTeamName}",
                fontWeight = FontWeight.Bold
            )
            // Each rubber gives two lines: the players with the game score, then its sets sorted
            // with FinalsGameSetComparator as home-away pairs, such as 11-7, 9-11, 11-5.
            data.rubbers.forEach { rubber ->
                val home = data.playerNamesMap[rubber.homePlayerResultID] ?: "-"
                val away = data.playerNamesMap[rubber.awayPlayerResultID] ?: "-"
                // A rubber with no desc starts with a bare colon, because orEmpty turns the null
                // into an empty string.
                Text("${rubber.desc.orEmpty()}: $home ${rubber.homeGames}-${rubber.awayGames} $away")
                // A rubber with no entry in rubberGamesMap gets an empty list, so this line is
                // blank.
                Text(
                    data.rubberGamesMap[rubber.id].orEmpty().sortedWith(FinalsGameSetComparator())
                        .joinToString(", ") { "${it.homeScore}-${it.awayScore}" },
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Doubles show only the win counts, labelled Doubles when desc is null.
            data.doubles.forEach { Text("${it.desc ?: "Doubles"}: ${it.homeWin}-${it.awayWin}") }
        }
    }
}

/**
 * A player's details, contact edits and invoices. Saving stores the edits as unsent changes and
 * then offers to post them to the server.
 */
@Composable
private fun PlayerDetailsDialog(
    viewModel: LadderViewModel,
    state: LadderUiState,
    playerLadder: PlayerLadder,
    onClose: () -> Unit
) {
    // Held as State and passed down to the details card.
    val allowEditHandicap = UserConstants.allowEditHandicap.collectAsState()
    // Until loadPlayerDetails is done, selectedPlayer may still be the previous player.
    val player = state.selectedPlayer?.takeIf { it.id == playerLadder.playerID }
    // The handicap comes from the ladder state, not from the player load, so it is present before
    // loadPlayerDetails finishes. It is null when state holds none for this player.
    val handicap = state.handicaps[playerLadder.playerID]
    // These originals are what edits are compared with. Empty strings stand in for missing values,
    // so leaving a missing field empty counts as no change.
    val originalHandicap = handicap.orEmpty()
    val originalEmail = player?.email.orEmpty()
    val originalMobile = player?.mobile.orEmpty()
    // Remembered without a key, so it keeps its first value for as long as the dialog is shown.
    val currentHandicap = remember { mutableStateOf(originalHandicap) }
    // Keyed on the player id. When the loaded player arrives (the id changes from null to a
    // value), email and mobile restart from that player's values, and anything typed before then
    // is dropped.
    val currentEmail = remember(player?.id) { mutableStateOf(originalEmail) }
    val currentMobile = remember(player?.id) { mutableStateOf(originalMobile) }
    // Passed to the confirm-button content. Once it is true, the post prompt replaces the details
    // dialog.
    val showPostDialog = remember { mutableStateOf(false) }
    val hasChanges = remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the three current/original pairs. For example, typing
    // an email that differs from originalEmail makes it true, and the Cancel button shows only
    // while it is true.
    hasChanges.value = currentHandicap.value != originalHandicap ||
        currentEmail.value != originalEmail || currentMobile.value != originalMobile

    // The post prompt replaces the details dialog entirely. Every way out of it closes the whole
    // dialog, and Post calls syncPendingChanges first.
    if (showPostDialog.value) {
        AlertDialog(
            onDismissRequest = onClose,
            title = { Text("Changes saved") },
            text = { Text("Post the changes to the server now?") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.syncPendingChanges()
                    onClose()
                }) { Text("Post") }
            },
            dismissButton = { TextButton(onClick = onClose) { Text("Later") } }
        )
        // Returning here keeps the details dialog from being drawn under the prompt.
        return
    }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Player Details") },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The card gets the held handicap, the edit permission and the editable handicap
                // state.
                Card(modifier = Modifier.fillMaxWidth()) {
                    PlayerDetailsCardContent(
                        playerLadder, handicap, allowEditHandicap, currentHandicap
                    )(this)
                }
                // The contact and invoice parts appear only once selectedPlayer matches this row's
                // player.
                if (player != null) {
                    // Editing here changes currentEmail only. Nothing is stored until the confirm
                    // button saves.
                    ContactRow("Email", currentEmail, { EditEmailIcon() }, { SaveEmailIcon() }) {
                        CancelEmailEditIcon()
                    }
                    ContactRow(
                        "Mobile", currentMobile,
                        { Icon(Icons.Default.Edit, contentDescription = "Edit Mobile") },
                        { Icon(Icons.Default.Check, contentDescription = "Save Mobile") }
                    ) { Icon(Icons.Default.Close, contentDescription = "Cancel Mobile Edit") }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Amounts are formatted to two decimals with String.format, which uses the
                        // default locale. For example, 12.5 shows as Total: $12.50.
                        Text("Total: $${String.format("%.2f", state.totalInvoiceAmount)}")
                        Text("Paid: $${String.format("%.2f", state.totalPaidAmount)}")
                        Text("Owing: $${String.format("%.2f", state.totalBalance)}")
                    }
                    val invoices = state.playerInvoices
                    // emailInvoice goes in as a callback.
                    InvoicesContent(
                        invoices, state.invoiceTotals, state.invoicePaidAmounts, viewModel::emailInvoice
                    )
                }
            }
        },
        confirmButton = {
            PlayerDetailsDialogContent(
                viewModel::updateHandicap, playerLadder, viewModel::updatePlayerEmail,
                viewModel::updatePlayerMobile, onClose, hasChanges, originalHandicap, originalEmail,
                originalMobile, currentHandicap, currentEmail, currentMobile, showPostDialog
            )()
        },
        dismissButton = {
            if (hasChanges.value) TextButton(onClick = onClose) { CancelButtonLabel() }
        }
    )
}

/**
 * A contact field shown as text with an edit button; saving puts the typed value into value,
 * cancelling leaves it.
 */
@Composable
private fun ContactRow(
    label: String,
    value: MutableState<String>,
    editIcon: @Composable () -> Unit,
    saveIcon: @Composable () -> Unit,
    cancelIcon: @Composable () -> Unit
) {
    // editing and text are local to this row. text is a draft that reaches value only on save.
    var editing by remember { mutableStateOf(false) }
    // The draft is reset from value each time editing starts, so a cancelled draft does not come
    // back.
    var text by remember { mutableStateOf(value.value) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (editing) {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text(label) },
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            // Save copies the draft into the caller's state, which is how the dialog sees the
            // change and sets hasChanges.
            IconButton(onClick = {
                value.value = text
                editing = false
            }) { saveIcon() }
            // Cancel only leaves edit mode; value keeps what it had.
            IconButton(onClick = { editing = false }) { cancelIcon() }
        } else {
            Text(
                "$label: ${value.value}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall
            )
            IconButton(onClick = {
                text = value.value
                editing = true
            }) { editIcon() }
        }
    }
}
