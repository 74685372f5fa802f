package au.com.norrilia.dvtta.ui.stats

/**
 * Content type for an item in the LazyList.
 */
internal class StatsItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    /**
     * Looks up the content type of the item at [index].
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
