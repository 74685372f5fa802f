/*
 * Holds the details of a result post reply, used as the data of PostResultResponse.
 */
package au.com.norrilia.dvtta.network

/**
 * Every field is nullable and defaults to null, so any may be absent.
 */
data class PostResultData(
    val summary: PostResultSummary? = null,
    val player_id_mapping: Map<String, Long>? = null,
    val result_id_mapping: Map<String, Long>? = null,
    val status: String? = null,
    val timestamp: String? = null,
    val user_id: Long? = null,
    val errors: List<PostResultError>? = null,
    val error_count: Int? = null // Number of individual errors
)
