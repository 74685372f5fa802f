package au.com.norrilia.dvtta.ui.stats

import au.com.norrilia.dvtta.data.tables.Section

/**
 * Content type for an item in the LazyList.
 */
internal class HandicapItemContentType(
    private val contentType: (Any) -> Any,
    private val items: List<Section>
) : (Int) -> Any? {

    /**
     * Looks up the content type of the section at [index].
     */
    override fun invoke(index: Int): Any = contentType(items[index])
}
