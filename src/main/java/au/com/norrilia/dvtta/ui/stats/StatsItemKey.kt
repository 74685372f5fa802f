package au.com.norrilia.dvtta.ui.stats

/**
 * Key for an item in the LazyList.
 */
internal class StatsItemKey<T>(
    private val key: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    /**
     * Looks up the key of the item at [index].
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
