package au.com.norrilia.dvtta.ui.dashboard

class StatItemWinPercentageDescendingComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // Arguments are swapped so a higher winPercentage sorts first.
        return compareValues(
            (o2 as StatItem).winPercentage,
            (o1 as StatItem).winPercentage
        )
    }

}
