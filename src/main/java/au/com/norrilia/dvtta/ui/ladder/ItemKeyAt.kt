package au.com.norrilia.dvtta.ui.ladder

/**
 * Turns a per-item key into a per-index lookup for a lazy list, typed by its items (invoices,
 * finals); lazy lists reject duplicate keys.
 */
class ItemKeyAt<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    /**
     * Index must lie within items, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
