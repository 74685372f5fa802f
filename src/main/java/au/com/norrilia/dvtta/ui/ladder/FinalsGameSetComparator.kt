/*
 * Sorts finals games into ascending set-number order.
 */
package au.com.norrilia.dvtta.ui.ladder

import au.com.norrilia.dvtta.data.tables.FinalsPlayerGame

/**
 * Orders games by set number.
 */
class FinalsGameSetComparator : Comparator<FinalsPlayerGame> {
    /**
     * If setNumber is nullable, compareValues puts nulls first.
     */
    override fun compare(
        a: FinalsPlayerGame,
        b: FinalsPlayerGame
    ): Int = compareValues(a.setNumber, b.setNumber)
}
