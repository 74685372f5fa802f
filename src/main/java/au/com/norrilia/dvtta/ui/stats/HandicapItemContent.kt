package au.com.norrilia.dvtta.ui.stats

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import au.com.norrilia.dvtta.data.tables.Section

/**
 * Item content of the LazyList of sections, showing each section with its handicap count.
 */
internal class HandicapItemContent(
    private val items: List<Section>,
    private val handicapCountsBySection: Map<Long, Int>
) {

    /**
     * Sections without an entry in [handicapCountsBySection] are shown with a count of 0.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        // Counts are looked up by the section's ID, not by its list position.
        SectionHandicapItem(section = item, handicapCount = handicapCountsBySection[item.ID] ?: 0)
    }
}
