package au.com.norrilia.dvtta.network

/**
 * Data class representing player results data from the API.
 */
data class PlayerResultsData(
    val id: Long,
    val TeamResultID: Long,
    val PlayerID: Long,
    val Result: String,
    val PositionName: String?,
    val IsFillin: Int,
    val isFillInRequired: Int
)
