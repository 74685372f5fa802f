package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.FixtureHead

/**
 * Both arguments must be FixtureHead; anything else, including null, throws ClassCastException.
 */
class FixtureHeadDateComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as FixtureHead).date,
            (o2 as FixtureHead).date
        )
    }

}
