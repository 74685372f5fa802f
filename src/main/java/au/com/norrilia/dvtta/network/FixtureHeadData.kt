package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * date stays an unparsed String and isCancelled an Int; only the finals, details and edit fields
 * may be null.
 */
data class FixtureHeadData (
    @SerializedName("Year") val year: Int,
    @SerializedName("GradeName") val gradeName: String,
    @SerializedName("CompName") val compName: String,
    @SerializedName("GradeID") val gradeID: Long,
    @SerializedName("CompetitionID") val competitionID: Long,
    @SerializedName("FixtureHeadID") val fixtureHeadID: Long,
    val id: Long,
    @SerializedName("Date") val date: String,
    @SerializedName("SectionID") val sectionID: Long,
    @SerializedName("Week") val week: Int,
    @SerializedName("RoundNo") val roundNo: Int,
    @SerializedName("Holiday") val holiday: String,
    @SerializedName("IsRoundComplete") val isRoundComplete: Int,
    @SerializedName("EmailStatus") val emailStatus: String,
    @SerializedName("FinalTypeID") val finalTypeID: Long?,
    val finals_description: String?,
    @SerializedName("Details") val details: String?,
    @SerializedName("IsCancelled") val isCancelled: Int,
    @SerializedName("EditDetails") val editDetails: String?,
    @SerializedName("EditedBy") val editedBy: String?,
    @SerializedName("EditedWhen") val editedWhen: String?
)
