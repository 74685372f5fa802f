package au.com.norrilia.dvtta.data.tables

/**
 * Not annotated as a Room entity. Only calcSetsToGroupID is nullable; every other field has no
 * default and must be supplied.
 */
data class Section(
    val ID: Long,
    val year: Int,
    val competitionID: Long,
    val seasonControlID: Long,
    val gradeID: Long,
    val gradeName: String,
    val compName: String,
    val seasonName: String,
    @get:JvmName("getIsPublished") val isPublished: Int,
    @get:JvmName("getIsActive") val isActive: Int,
    val useTeams: Int,
    val gameDescription: String,
    val maxNoOfTeamPlayers: Int,
    val maxPlayerRubbers: Int,
    val maxTeamRubbers: Int,
    val maxTotalTeamSinglesRubbers: Int,
    val maxTotalTeamDoublesRubbers: Int,
    val maxPointsPerGame: Int,
    val maxSetsPerGame: Int,
    val noOfDoublesGames: Int,
    val enterLosses: Int,
    val homePositions: String,
    val awayPositions: String,
    val scoreMethod: String,
    val scoreSheetOrder: String,
    val calcSetsToGroupID: Long?,
    val minGameSets: Int,
    val minMatchRubbers: Int
)
