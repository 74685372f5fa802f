package au.com.norrilia.dvtta.ui.ladder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item content for the finals list: one fixture card per entry.
 */
fun finalsItemContent(
    items: List<Any?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val data = items[index] as FinalsFixtureData
    FinalsFixtureCard(data)
}
