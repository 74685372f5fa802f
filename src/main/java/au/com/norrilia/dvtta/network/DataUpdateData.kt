package au.com.norrilia.dvtta.network

import com.google.gson.annotations.JsonAdapter

// Custom deserializer to handle errors field that can be either a List or Map
@JsonAdapter(DataUpdateDataDeserializer::class)
data class DataUpdateData(
    val summary: DataUpdateSummary? = null,
    val status: String? = null,
    val timestamp: String? = null,
    val user_id: Long? = null,
    val errors: List<DataUpdateError>? = null,
    val error_count: Int? = null,
    val validation_errors: Map<String, List<String>>? = null,
    val error: String? = null
)
