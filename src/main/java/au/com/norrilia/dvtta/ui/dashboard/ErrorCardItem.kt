/*
 * Shows a fixed error string as a lazy list item, using the shared error message card.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import au.com.norrilia.dvtta.ui.shared.ErrorMessageCard

class ErrorCardItem(
    private val error: String
) {
    @Composable
    operator fun LazyItemScope.invoke(): Unit = ErrorMessageCard(error)
}
