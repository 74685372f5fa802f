/*
 * Orders fixture heads with a supplied comparator, falling back to roundNo only on ties.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.FixtureHead

class RoundNoThenByComparator(private val thenBy: Comparator<FixtureHead>) : Comparator<FixtureHead> {
    override fun compare(o1: FixtureHead, o2: FixtureHead): Int {
        // thenBy decides first; roundNo only breaks its ties.
        val firstComparison = thenBy.compare(o1, o2)
        // Example: equal dates with rounds 3 and 5 give a negative result.
        return firstComparison.takeIf { it != 0 } ?: compareValues(
            o1.roundNo,
            o2.roundNo
        )
    }

}
