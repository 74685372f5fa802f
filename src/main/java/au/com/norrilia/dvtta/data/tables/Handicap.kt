/*
 * Holds a player's handicap in a section; Gson reads capitalised PlayerID and SectionID keys.
 */
package au.com.norrilia.dvtta.data.tables

import com.google.gson.annotations.SerializedName

data class Handicap(
    val id: Long,
    @SerializedName("PlayerID") val playerID: Long,
    @SerializedName("SectionID") val sectionID: Long,
    val handicap: String,
    val updated: Boolean = false
)
