/*
 * Lets Room store a list of strings in one text column as a Gson JSON array.
 */
package au.com.norrilia.dvtta.data.tables

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RolesConverter {
    @TypeConverter
    fun fromString(value: String?): List<String> {
        if (value == null) return emptyList()
        val listType = object : TypeToken<List<String>>() {}.type
        // Malformed JSON reads back as an empty list instead of throwing.
        return try {
            Gson().fromJson(value, listType)
        } catch (e: Exception) {
            emptyList()
        }
    }

    @TypeConverter
    fun toString(list: List<String>?): String {
        // A null list is stored as "[]", which reads back as an empty list.
        if (list == null) return "[]"
        return Gson().toJson(list)
    }
}
