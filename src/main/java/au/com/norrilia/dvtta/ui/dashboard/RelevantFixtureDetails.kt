/*
 * Looks up fixture details for many ids at once, one async lookup per id, keeping the order of the
 * ids.
 */
package au.com.norrilia.dvtta.ui.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

/**
 * first() reads one emission per flow; null results are dropped.
 */
internal suspend fun CoroutineScope.relevantFixtureDetails(
    relevantFixtureDetailIds: List<Long>,
    model: DashboardViewModel
) = relevantFixtureDetailIds.map { fixtureDetailId -> async { model.daoProvider.fixtureDetailDao.getFixtureDetailById(fixtureDetailId).first() } }.awaitAll()
    .filterNotNull()
