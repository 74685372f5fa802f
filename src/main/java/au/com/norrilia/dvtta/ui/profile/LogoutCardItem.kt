/*
 * Shows a logout card in a lazy list, passing its actions to the profile view model.
 */
package au.com.norrilia.dvtta.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LogoutCardItem(private val viewModel: UserProfileViewModel)  {

    @Composable
    fun LazyItemScope.Content() {
        // Lambdas defer each view model call until the card invokes it; logout is first, account
        // deletion second.
        LogoutCard({ viewModel.logout() }, { viewModel.deleteAccount() } )
    }

}
