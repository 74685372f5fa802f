package au.com.norrilia.dvtta.network

/**
 * Flag-like fields such as IsPublished, IsActive, UseTeams and EnterLosses are held as Int, not
 * Boolean. CalcSetsToGroupID is the only field that may be null.
 */
data class SectionData(
    val ID: Long,
    val Year: Int,
    val CompetitionID: Long,
    val SeasonControlID: Long,
    val GradeID: Long,
    val GradeName: String,
    val CompName: String,
    val SeasonName: String,
    val IsPublished: Int,
    val IsActive: Int,
    val UseTeams: Int,
    val GameDescription: String,
    val MaxNoOfTeamPlayers: Int,
    val MaxPlayerRubbers: Int,
    val MaxTeamRubbers: Int,
    val MaxTotalTeamSinglesRubbers: Int,
    val MaxTotalTeamDoublesRubbers: Int,
    val MaxPointsPerGame: Int,
    val MaxSetsPerGame: Int,
    val NoOfDoublesGames: Int,
    val EnterLosses: Int,
    val HomePositions: String,
    val AwayPositions: String,
    val ScoreMethod: String,
    val ScoreSheetOrder: String,
    val CalcSetsToGroupID: Long?,
    val MinGameSets: Int,
    val MinMatchRubbers: Int
)
