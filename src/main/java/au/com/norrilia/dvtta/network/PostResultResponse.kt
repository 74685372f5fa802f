package au.com.norrilia.dvtta.network

/**
 * message has no default and must always be passed, even as null.
 */
data class PostResultResponse(
    val success: Boolean,              // Indicates if the request was successfully processed
    val message: String?,
    val data: PostResultData? = null
)
