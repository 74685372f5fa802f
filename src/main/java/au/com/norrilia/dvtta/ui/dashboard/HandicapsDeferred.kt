/*
 * Fetches the handicaps for a fixture head's section, looked up by its sectionID rather than the
 * head's own id, as one snapshot of the DAO flow.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.FixtureHead
import au.com.norrilia.dvtta.data.tables.Handicap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class HandicapsDeferred(
    val viewModel: DashboardViewModel,
    private val fixtureHead: FixtureHead
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Handicap> {
        return viewModel.daoProvider.handicapDao.getHandicapsBySection(fixtureHead.sectionID).first()
    }
}
