package au.com.norrilia.dvtta.ui.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

// Loads the fixture heads in parallel and keeps those dated today or later that are not cancelled.
internal suspend fun CoroutineScope.futureFixtureHeads(
    relevantFixtureHeadIds: List<Long>,
    model: DashboardViewModel,
    today: String
) = relevantFixtureHeadIds.map { fixtureHeadId -> async { model.daoProvider.fixtureHeadDao.getFixtureHeadById(fixtureHeadId).first() } }.awaitAll()
    .filterNotNull()
    .filter { fixtureHead ->
        fixtureHead.date >= today && fixtureHead.isCancelled == 0
    }
