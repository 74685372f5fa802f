package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.FixtureHead

/**
 * Orders fixture heads by date, compared as text.
 */
class FixtureHeadDateComparator : Comparator<FixtureHead> {
    override fun compare(o1: FixtureHead, o2: FixtureHead): Int {
        return compareValues(
            o1.date,
            o2.date
        )
    }

}
