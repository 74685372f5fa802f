/*
 * Maps an index to its item's key; bad indexes throw.
 */
package au.com.norrilia.dvtta.ui.dashboard

class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
