package au.com.norrilia.dvtta.ui.ladder

/**
 * Turns a per-item content type into a per-index lookup, typed by its items (invoices, finals).
 */
class ItemContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    /**
     * An out-of-range index throws at items[index] before contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
