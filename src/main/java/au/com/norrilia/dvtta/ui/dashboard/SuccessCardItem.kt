/*
 * Shows a fixed success message as a lazy list item, using the shared success message card.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import au.com.norrilia.dvtta.ui.shared.SuccessMessageCard

class SuccessCardItem(
    private val message: String
) {
    @Composable
    operator fun LazyItemScope.invoke(): Unit = SuccessMessageCard(message)
}
