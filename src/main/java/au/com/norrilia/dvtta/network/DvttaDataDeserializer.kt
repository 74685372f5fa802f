/*
 * Converts a response JSON object into DvttaResponse by reading success, message and data
 * separately, so a malformed or array-shaped data payload yields null data instead of failing the
 * whole parse.
 */
package au.com.norrilia.dvtta.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class DvttaDataDeserializer : JsonDeserializer<DvttaResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DvttaResponse {
        if (json == null || !json.isJsonObject) {
            // Only a non-object top level stops parsing; every other problem ends in null fields.
            throw JsonParseException("Expected JSON object")
        }

        val jsonObject = json.asJsonObject
        // A missing or null "success" counts as false.
        val success = jsonObject.get("success")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        val message = jsonObject.get("message")?.takeUnless { it.isJsonNull }?.asString
        val dataElement = jsonObject.get("data")

        val data = if (dataElement != null && !dataElement.isJsonNull) {
            if (dataElement.isJsonArray) {
                // An array in place of the data object carries no data
                null
            } else if (dataElement.isJsonObject && context != null) {
                // Catching errors here keeps success and message: {"success":true,"data":{broken}}
                // still gives success true with null data.
                try {
                    context.deserialize<DvttaData>(dataElement, DvttaData::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        return DvttaResponse(success, data, message)
    }
}
