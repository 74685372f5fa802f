/*
 * One error record, filled by Gson from each element of an errors array.
 */
package au.com.norrilia.dvtta.network

data class DataUpdateError(
    val error_type: String,
    val message: String,
    val offending_data: Any? = null,
    val context: Map<String, Any>? = null,
    val timestamp: String,
    val user_id: Long? = null
)
