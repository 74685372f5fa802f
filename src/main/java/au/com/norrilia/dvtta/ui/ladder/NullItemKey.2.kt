package au.com.norrilia.dvtta.ui.ladder

/**
 * Ignores its argument and maps every item, including null, to null.
 */
object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
