/*
 * Loads the competition a fixture head belongs to, looked up by its competitionID, as a one-off
 * value taken from the first emission of the competition DAO's flow.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.Competition
import au.com.norrilia.dvtta.data.tables.FixtureHead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CompetitionDeferred(val viewModel: DashboardViewModel, private val fixtureHead: FixtureHead) {
    suspend operator fun invoke(scope: CoroutineScope): Competition? {
        return viewModel.daoProvider.competitionDao.getCompetitionById(fixtureHead.competitionID).first()
    }
}
