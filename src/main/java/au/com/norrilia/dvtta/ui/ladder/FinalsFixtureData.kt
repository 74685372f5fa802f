/*
 * Groups all the data one finals fixture card draws: the detail row, an optional head, rubbers,
 * doubles, and lookups for games and player names.
 */
package au.com.norrilia.dvtta.ui.ladder

import au.com.norrilia.dvtta.data.tables.FinalsDoubles
import au.com.norrilia.dvtta.data.tables.FinalsPlayerGame
import au.com.norrilia.dvtta.data.tables.FinalsPlayerRubber
import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.FixtureHead

/**
 * fixtureHead is nullable, so readers must handle a fixture without one.
 */
data class FinalsFixtureData(
    val fixtureDetail: FixtureDetail,
    val fixtureHead: FixtureHead?,
    val rubbers: List<FinalsPlayerRubber>,
    val rubberGamesMap: Map<Long, List<FinalsPlayerGame>>,
    val playerNamesMap: Map<Long, String>,
    val doubles: List<FinalsDoubles>
)
