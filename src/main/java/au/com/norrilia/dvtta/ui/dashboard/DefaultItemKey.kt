package au.com.norrilia.dvtta.ui.dashboard

// Default content type for lazy items: no content type.
object DefaultItemKey : (Any?) -> Any? {
    /**
     * Every item yields null, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
