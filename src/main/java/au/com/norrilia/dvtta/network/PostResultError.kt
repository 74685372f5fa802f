/*
 * One error entry: type, message and timestamp are required, the rest default to null.
 */
package au.com.norrilia.dvtta.network

data class PostResultError(
    val error_type: String,
    val message: String,
    val offending_data: Any? = null,
    val context: Map<String, Any>? = null,
    val timestamp: String,
    val user_id: Long? = null
)
