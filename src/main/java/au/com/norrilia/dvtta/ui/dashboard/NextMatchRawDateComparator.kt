/*
 * Sorts next-match entries by rawDate, smallest first, through compareValues.
 */
package au.com.norrilia.dvtta.ui.dashboard

/**
 * Ascending by rawDate.
 */
class NextMatchRawDateComparator : Comparator<NextMatchInfo> {
    override fun compare(o1: NextMatchInfo, o2: NextMatchInfo): Int {
        // A null rawDate, if allowed, sorts first.
        return compareValues(
            o1.rawDate,
            o2.rawDate
        )
    }

}
