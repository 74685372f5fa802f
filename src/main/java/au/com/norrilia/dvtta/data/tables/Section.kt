package au.com.norrilia.dvtta.data.tables

/**
 * Not annotated as a Room entity. Only CalcSetsToGroupID is nullable; every other field has no
 * default and must be supplied.
 */
data class Section(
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
