package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * isBye and isComplete are Int rather than Boolean, so callers must compare their values
 * explicitly.
 */
data class FixtureDetailData(
    @SerializedName("SectionId") val sectionId: Long,
    val fixtureDate: String,
    val id: Long,
    @SerializedName("FixtureHeadID") val fixtureHeadID: Long,
    @SerializedName("Location") val location: String,
    @SerializedName("IsBye") val isBye: Int,
    @SerializedName("IsComplete") val isComplete: Int,
    @SerializedName("HomeTeamID") val homeTeamID: Long,
    @SerializedName("AwayTeamID") val awayTeamID: Long,
    @SerializedName("HomeTeamName") val homeTeamName: String,
    @SerializedName("AwayTeamName") val awayTeamName: String
)
