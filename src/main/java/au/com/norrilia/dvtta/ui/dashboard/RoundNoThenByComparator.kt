package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.FixtureHead

class RoundNoThenByComparator<T>(private val thenBy: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // thenBy decides first; roundNo only breaks its ties, and then both arguments must be
        // FixtureHead.
        val firstComparison = thenBy.compare(o1, o2)
        return firstComparison.takeIf { it != 0 } ?: compareValues(
            (o1 as FixtureHead).roundNo,
            (o2 as FixtureHead).roundNo
        )
    }

}
