package au.com.norrilia.dvtta.ui.stats

import au.com.norrilia.dvtta.data.tables.Section

/**
 * Key for an item in the LazyList.
 */
internal class HandicapItemKey(
    private val key: (Any) -> Any,
    private val items: List<Section>
) : (Int) -> Any {

    /**
     * Looks up the key of the section at [index].
     */
    override fun invoke(index: Int): Any = key(items[index])
}
