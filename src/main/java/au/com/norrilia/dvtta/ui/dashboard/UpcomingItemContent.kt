/*
 * Renders one upcoming match card per index for an indexed lazy list; the index must fall within
 * the given match list, or the lookup throws.
 */
package au.com.norrilia.dvtta.ui.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class UpcomingItemContent(
    private val items: List<NextMatchInfo>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        UpcomingCard(
            match = items[index],
            modifier = Modifier.fillMaxWidth()
        )
    }
}
