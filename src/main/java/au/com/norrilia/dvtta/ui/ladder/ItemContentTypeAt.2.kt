package au.com.norrilia.dvtta.ui.ladder

import au.com.norrilia.dvtta.data.tables.Invoice

/**
 * Turns a per-invoice content type into a per-index lookup; index must lie within items.
 */
class ItemContentTypeAt(private val contentType: (Invoice) -> Any, private val items: List<Invoice>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
