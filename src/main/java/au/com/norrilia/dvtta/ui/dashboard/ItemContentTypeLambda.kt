/*
 * Maps an index to its item's content type; bad indexes throw.
 */
package au.com.norrilia.dvtta.ui.dashboard

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
