/*
 * A function that ignores its argument and always returns null.
 */
package au.com.norrilia.dvtta.ui.stats

internal object HandicapItemsNullType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
