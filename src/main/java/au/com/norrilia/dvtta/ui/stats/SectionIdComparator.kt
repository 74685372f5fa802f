/*
 * Orders sections by ascending ID, using compareValues on each ID.
 */
package au.com.norrilia.dvtta.ui.stats

import au.com.norrilia.dvtta.data.tables.Section

internal class SectionIdComparator : Comparator<Section> {
    override fun compare(a: Section, b: Section) = compareValues(a.ID, b.ID)
}
