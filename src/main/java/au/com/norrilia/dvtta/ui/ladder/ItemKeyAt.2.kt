package au.com.norrilia.dvtta.ui.ladder

import au.com.norrilia.dvtta.data.tables.Invoice

/**
 * Turns a per-invoice key into a per-index lookup; lazy lists reject duplicate keys.
 */
class ItemKeyAt(
    private val key: (Invoice) -> Any,
    private val items: List<Invoice>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
