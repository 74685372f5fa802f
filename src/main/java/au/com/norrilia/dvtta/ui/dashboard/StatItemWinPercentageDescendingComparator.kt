/*
 * Sorts stat items by winPercentage from highest to lowest.
 */
package au.com.norrilia.dvtta.ui.dashboard

class StatItemWinPercentageDescendingComparator : Comparator<StatItem> {
    override fun compare(o1: StatItem, o2: StatItem): Int {
        // The arguments are swapped to reverse the order.
        return compareValues(
            o2.winPercentage,
            o1.winPercentage
        )
    }

}
