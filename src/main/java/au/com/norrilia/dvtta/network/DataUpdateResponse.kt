package au.com.norrilia.dvtta.network

/**
 * Response for data update operations
 */
data class DataUpdateResponse(
    val success: Boolean,
    val message: String?,
    val data: DataUpdateData? = null  // Contains the actual error details
)
