/*
 * Maps player ids to display names, returning the map cached on the view model when one is set,
 * and otherwise building it from all players and caching it.
 */
package au.com.norrilia.dvtta.ui.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PlayerNamesDeferred(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): Map<Long, String> {
        // Return cached player names if available
        viewModel.cachedPlayerNameMap?.let { cached ->
            return cached
        }

        val players = viewModel.daoProvider.allPlayersDao.getAllPlayers().first()
        // With duplicate ids, toMap keeps the last pair.
        val result = players.map { player -> player.id to player.displayName }.toMap()

        viewModel.cachedPlayerNameMap = result
        return result
    }
}
