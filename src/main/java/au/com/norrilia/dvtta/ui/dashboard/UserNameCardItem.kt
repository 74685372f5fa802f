/*
 * Renders the user name card as a full-width lazy list item, showing the player name and user name
 * read from the dashboard state on each recomposition.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class UserNameCardItem(
    private val uiState: State<DashboardUiState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        UserNameCard(
            playerName = uiState.value.playerName,
            userName = uiState.value.userName,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
