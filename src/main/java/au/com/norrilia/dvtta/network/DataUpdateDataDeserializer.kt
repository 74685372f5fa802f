/*
 * Turns a JSON object into DataUpdateData with Gson, accepting an "errors" field that arrives
 * either as an array of error records or as an object. The object form is first read into a map of
 * field names to message lists. That result then decides whether the errors list is null or gets
 * one built entry. A failure while parsing summary or either errors reading yields null for that
 * field rather than aborting the whole result.
 */
package au.com.norrilia.dvtta.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// Custom deserializer to handle errors field that can be either a List or Map
class DataUpdateDataDeserializer : JsonDeserializer<DataUpdateData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DataUpdateData {
        // A null or non-object element, such as a bare string or array, gives an instance with
        // every field null.
        if (json == null || !json.isJsonObject) {
            return DataUpdateData()
        }
        
        val jsonObject = json.asJsonObject
        
        val validationErrors = try {
            val errorsElement = jsonObject.get("errors")
            when {
                errorsElement == null || errorsElement.isJsonNull -> null
                errorsElement.isJsonObject -> {
                    // Parse as Map<String, List<String>>
                    val errorsObject = errorsElement.asJsonObject
                    val result = mutableMapOf<String, List<String>>()
                    // Example: {"email":["bad","taken"],"name":"required"} becomes email to [bad,
                    // taken] and name to [required]; nested objects, nulls and empty arrays are
                    // dropped.
                    errorsObject.entrySet().forEach { (key, value) ->
                        if (value.isJsonArray) {
                            val list = value.asJsonArray.mapNotNull { 
                                if (it.isJsonPrimitive) it.asString else null 
                            }
                            if (list.isNotEmpty()) {
                                result[key] = list
                            }
                        } else if (value.isJsonPrimitive) {
                            result[key] = listOf(value.asString)
                        }
                    }
                    // Returning null for an empty map lets the errors branch below build a single
                    // error record from the object instead.
                    if (result.isEmpty()) null else result
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
        
        return DataUpdateData(
            summary = try {
                // Uses the context Gson passes in; when that context is null, summary stays null.
                context?.deserialize(jsonObject.get("summary"), DataUpdateSummary::class.java)
            } catch (e: Exception) {
                null
            },
            status = jsonObject.get("status")?.takeUnless { it.isJsonNull }?.asString,
            timestamp = jsonObject.get("timestamp")?.takeUnless { it.isJsonNull }?.asString,
            user_id = jsonObject.get("user_id")?.takeUnless { it.isJsonNull }?.asLong,
            error_count = jsonObject.get("error_count")?.takeUnless { it.isJsonNull }?.asInt,
            validation_errors = validationErrors,
            errors = try {
                val errorsElement = jsonObject.get("errors")
                when {
                    errorsElement == null || errorsElement.isJsonNull -> null
                    errorsElement.isJsonArray -> {
                        // Parse as List<DataUpdateError>
                        val type = object : TypeToken<List<DataUpdateError>>() {}.type
                        // The array form hands each element to Gson's mapping of DataUpdateError.
                        context?.deserialize(errorsElement, type)
                    }
                    errorsElement.isJsonObject -> {
                        // If it's an object and we couldn't parse it as a map of lists,
                        // create a single error entry
                        val errorObj = errorsElement.asJsonObject
                        // Any string or number value already lands in the map above, so this entry
                        // is built only when no value there is a primitive or a non-empty array,
                        // and its fields mostly take the defaults shown.
                        if (validationErrors == null) {
                            listOf(DataUpdateError(
                                error_type = errorObj.get("error_type")?.takeUnless { it.isJsonNull }?.asString ?: "unknown",
                                message = errorObj.get("message")?.takeUnless { it.isJsonNull }?.asString ?: "Unknown error",
                                timestamp = errorObj.get("timestamp")?.takeUnless { it.isJsonNull }?.asString ?: "",
                                user_id = errorObj.get("user_id")?.takeUnless { it.isJsonNull }?.asLong
                            ))
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            } catch (e: Exception) {
                // A type mismatch inside, such as a non-numeric user_id, discards the whole list,
                // not just one field.
                null
            },
            error = jsonObject.get("error")?.takeUnless { it.isJsonNull }?.asString
        )
    }
}
