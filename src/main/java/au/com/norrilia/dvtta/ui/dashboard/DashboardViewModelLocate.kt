/*
 * Extension functions on DashboardViewModel find a fixture's home and away team results, then pass
 * them to a second lookup for each side's player results. Each function runs its two DAO queries
 * concurrently inside coroutineScope, so a failure in one cancels the other and reaches the
 * caller.
 */
package au.com.norrilia.dvtta.ui.dashboard

import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.PlayerResults
import au.com.norrilia.dvtta.data.tables.TeamResults

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * The pair is ordered home to away, and either side may be null.
 */
suspend fun DashboardViewModel.locateTeamResults(fixtureDetail: FixtureDetail): Pair<TeamResults?, TeamResults?> =
    coroutineScope {
        val home = async {
            daoProvider.teamResultsDao
                .getTeamResultByTeamAndFixtureDetail(fixtureDetail.homeTeamID, fixtureDetail.id)
        }
        val away = async {
            daoProvider.teamResultsDao
                .getTeamResultByTeamAndFixtureDetail(fixtureDetail.awayTeamID, fixtureDetail.id)
        }
        home.await() to away.await()
    }

suspend fun DashboardViewModel.locateTeamPlayerResults(
    homeTeamResult: TeamResults?,
    awayTeamResult: TeamResults?
): Pair<List<PlayerResults>, List<PlayerResults>> = coroutineScope {
    // A missing team result or an empty flow value yields an empty list
    val home = async {
        homeTeamResult?.let {
            // first() takes one emission and stops collecting, so the list is a snapshot rather
            // than a live update.
            daoProvider.playerResultsDao.getPlayerResultsByTeamResultId(it.id).first()
        } ?: emptyList()
    }
    val away = async {
        awayTeamResult?.let {
            daoProvider.playerResultsDao.getPlayerResultsByTeamResultId(it.id).first()
        } ?: emptyList()
    }
    home.await() to away.await()
}
