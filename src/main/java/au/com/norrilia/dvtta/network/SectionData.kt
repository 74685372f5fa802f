package au.com.norrilia.dvtta.network

import com.google.gson.annotations.SerializedName

/**
 * Flag-like fields such as isPublished, isActive, useTeams and enterLosses are held as Int, not
 * Boolean. calcSetsToGroupID is the only field that may be null.
 */
data class SectionData(
    val ID: Long,
    @SerializedName("Year") val year: Int,
    @SerializedName("CompetitionID") val competitionID: Long,
    @SerializedName("SeasonControlID") val seasonControlID: Long,
    @SerializedName("GradeID") val gradeID: Long,
    @SerializedName("GradeName") val gradeName: String,
    @SerializedName("CompName") val compName: String,
    @SerializedName("SeasonName") val seasonName: String,
    @SerializedName("IsPublished") val isPublished: Int,
    @SerializedName("IsActive") val isActive: Int,
    @SerializedName("UseTeams") val useTeams: Int,
    @SerializedName("GameDescription") val gameDescription: String,
    @SerializedName("MaxNoOfTeamPlayers") val maxNoOfTeamPlayers: Int,
    @SerializedName("MaxPlayerRubbers") val maxPlayerRubbers: Int,
    @SerializedName("MaxTeamRubbers") val maxTeamRubbers: Int,
    @SerializedName("MaxTotalTeamSinglesRubbers") val maxTotalTeamSinglesRubbers: Int,
    @SerializedName("MaxTotalTeamDoublesRubbers") val maxTotalTeamDoublesRubbers: Int,
    @SerializedName("MaxPointsPerGame") val maxPointsPerGame: Int,
    @SerializedName("MaxSetsPerGame") val maxSetsPerGame: Int,
    @SerializedName("NoOfDoublesGames") val noOfDoublesGames: Int,
    @SerializedName("EnterLosses") val enterLosses: Int,
    @SerializedName("HomePositions") val homePositions: String,
    @SerializedName("AwayPositions") val awayPositions: String,
    @SerializedName("ScoreMethod") val scoreMethod: String,
    @SerializedName("ScoreSheetOrder") val scoreSheetOrder: String,
    @SerializedName("CalcSetsToGroupID") val calcSetsToGroupID: Long?,
    @SerializedName("MinGameSets") val minGameSets: Int,
    @SerializedName("MinMatchRubbers") val minMatchRubbers: Int
)
