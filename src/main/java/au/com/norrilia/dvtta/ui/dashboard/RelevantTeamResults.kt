/*
 * Fetches team results for every id concurrently in the caller's scope and drops ids without a
 * result.
 */
package au.com.norrilia.dvtta.ui.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * If any lookup throws, awaitAll rethrows it.
 */
internal suspend fun CoroutineScope.relevantTeamResults(
    relevantTeamResultIds: List<Long>,
    model: DashboardViewModel
) = relevantTeamResultIds.map { teamResultsId -> async { model.daoProvider.teamResultsDao.getTeamResultById(teamResultsId) } }
    .awaitAll()
    .filterNotNull()
