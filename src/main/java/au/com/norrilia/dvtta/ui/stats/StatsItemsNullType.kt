/*
 * Maps any item, including null, to null without reading it.
 */
package au.com.norrilia.dvtta.ui.stats

internal object StatsItemsNullType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
