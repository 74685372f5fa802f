/*
 * Response envelope whose Gson parsing goes through DvttaDataDeserializer.
 */
package au.com.norrilia.dvtta.network

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(DvttaDataDeserializer::class)
data class DvttaResponse(
    val success: Boolean,
    val data: DvttaData? = null,
    val message: String? = null
)
