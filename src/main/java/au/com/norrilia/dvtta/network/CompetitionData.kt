package au.com.norrilia.dvtta.network

/**
 * Dates stay as raw strings and UseTeams as an Int; nothing here parses them.
 */
data class CompetitionData(
    val CID: Long,
    val SCID: Long,
    val Year: Int,
    val CompName: String,
    val SeasonName: String,
    val SeasonStart: String,
    val SeasonEnd: String,
    val RegistrationStart: String,
    val RegistrationEnd: String,
    val FinalsStart: String,
    val FinalsEnd: String,
    val UseTeams: Int,
)
