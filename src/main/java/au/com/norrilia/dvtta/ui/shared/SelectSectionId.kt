/*
 * Two side-by-side dropdowns whose options and selection come entirely from
 * SelectSectionIdViewModel's uiState. Picking an item only calls a view model setter, and the new
 * selection comes back through the collected state. The private Picker keeps nothing but whether
 * its menu is open. Side effects run in LaunchedEffect blocks keyed on their inputs, so the view
 * model and the caller are told only when those values change, not on every recomposition.
 */
package au.com.norrilia.dvtta.ui.shared

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Competition and section pickers fed by the view model. userSectionIds are handed to the view
 * model whenever they change, and every change of the selected section, the first default
 * included, is reported through onSectionChanged.
 */
@Composable
fun SelectSectionId(
    viewModel: SelectSectionIdViewModel,
    userSectionIds: List<Int>,
    onSectionChanged: (Long) -> Unit
) {
    // collectAsState recomposes this function on each new uiState, which also re-checks the keys
    // of the effects below.
    val uiState by viewModel.uiState.collectAsState()

    // LaunchedEffect compares keys with equals. An equal list in a new instance therefore does not
    // call setUserSectionIds again.
    LaunchedEffect(userSectionIds) {
        viewModel.setUserSectionIds(userSectionIds)
    }
    // onSectionChanged fires once per distinct selected id. A null selection is skipped, and
    // re-picking the section already selected does not report it twice, because the key stays the
    // same.
    LaunchedEffect(uiState.selectedSectionId) {
        uiState.selectedSectionId?.let(onSectionChanged)
    }

    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        // Competition options pair CID with compName, so selectedCompId must hold a CID for the
        // field to show a name.
        Picker(
            label = "Competition",
            options = uiState.competitions.map { it.CID to it.compName },
            selectedId = uiState.selectedCompId,
            onPick = viewModel::setSelectedCompId,
            modifier = Modifier.weight(1f).padding(end = 4.dp)
        )
        Picker(
            label = "Section",
            options = uiState.sections.map { it.ID to it.gradeName },
            selectedId = uiState.selectedSectionId,
            onPick = viewModel::setSelectedSectionId,
            modifier = Modifier.weight(1f).padding(start = 4.dp)
        )
    }
    // The error shows below the pickers and does not replace them; the pickers still draw whatever
    // lists the state holds.
    uiState.error?.let { error ->
        Text(
            text = error,
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}

/**
 * A read-only field showing the name of selectedId, with a menu of options as id to name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Picker(
    label: String,
    options: List<Pair<Long, String>>,
    selectedId: Long?,
    onPick: (Long) -> Unit,
    modifier: Modifier
) {
    // Menu open state is local to each Picker and survives recomposition through remember. The
    // selection is not stored here.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        // The field shows the name of the first option whose id equals selectedId. It is empty
        // when nothing is selected or when the id is not among the options, for example after a
        // reload drops it. The menuAnchor lets a tap on the read-only field open the menu.
        OutlinedTextField(
            value = options.firstOrNull { it.first == selectedId }?.second ?: "",
            onValueChange = {},
            readOnly = true,
            singleLine = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth()
        )
        // An outside tap or back closes the menu without picking. Choosing an item reports it and
        // then closes the menu.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // An empty options list gives an empty menu and a blank field.
            options.forEach { (id, name) ->
                DropdownMenuItem(
                    text = { Text(name) },
                    onClick = {
                        onPick(id)
                        expanded = false
                    }
                )
            }
        }
    }
}
