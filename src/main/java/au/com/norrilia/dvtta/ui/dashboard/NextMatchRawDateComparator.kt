package au.com.norrilia.dvtta.ui.dashboard

/**
 * Ascending by rawDate; both arguments must be NextMatchInfo or the cast throws.
 */
class NextMatchRawDateComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as NextMatchInfo).rawDate,
            (o2 as NextMatchInfo).rawDate
        )
    }

}
