/*
 * Supplies a function that maps any item to null.
 */
package au.com.norrilia.dvtta.ui.ladder

object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
