package au.com.norrilia.dvtta.network

/**
 * IsBye and IsComplete are Int rather than Boolean, so callers must compare their values
 * explicitly.
 */
data class FixtureDetailData(
    val SectionId: Long,
    val fixtureDate: String,
    val id: Long,
    val FixtureHeadID: Long,
    val Location: String,
    val IsBye: Int,
    val IsComplete: Int,
    val HomeTeamID: Long,
    val AwayTeamID: Long,
    val HomeTeamName: String,
    val AwayTeamName: String
)
