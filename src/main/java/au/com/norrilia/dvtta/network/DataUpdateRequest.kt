package au.com.norrilia.dvtta.network

import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.Handicap

/**
 * Request containing all changes to sync
 */
data class DataUpdateRequest(
    val handicaps: List<Handicap> = emptyList(),
    val allPlayers: List<AllPlayers> = emptyList()
)
