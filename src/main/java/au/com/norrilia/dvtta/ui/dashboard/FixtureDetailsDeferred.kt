/*
 * Reads one fixture head's details, matched by the head's id, as a single snapshot.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.FixtureHead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class FixtureDetailsDeferred(
    private val viewModel: DashboardViewModel,
    private val fixtureHead: FixtureHead
) {
    suspend operator fun invoke(scope: CoroutineScope): List<FixtureDetail> {
        // first() suspends until the flow's first emission and then stops collecting, so later
        // database changes are not delivered.
        return viewModel.daoProvider.fixtureDetailDao.getFixtureDetailsByFixtureHead(fixtureHead.id).first()
    }
}
