package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings and useTeams as an Int; nothing here parses them.
 */
data class CompetitionData(
    @SerializedName("CID") val cid: Long,
    @SerializedName("SCID") val scid: Long,
    @SerializedName("Year") val year: Int,
    @SerializedName("CompName") val compName: String,
    @SerializedName("SeasonName") val seasonName: String,
    val SeasonStart: String,
    val SeasonEnd: String,
    val RegistrationStart: String,
    val RegistrationEnd: String,
    val FinalsStart: String,
    val FinalsEnd: String,
    @SerializedName("UseTeams") val useTeams: Int,
)
