package au.com.norrilia.dvtta.ui.ladder

class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    /**
     * An out-of-range index throws at items[index] before contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
