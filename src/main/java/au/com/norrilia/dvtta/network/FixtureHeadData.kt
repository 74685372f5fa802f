package au.com.norrilia.dvtta.network

/**
 * Date stays an unparsed String and IsCancelled an Int; only the finals, Details and edit fields
 * may be null.
 */
data class FixtureHeadData (
    val Year: Int,
    val GradeName: String,
    val CompName: String,
    val GradeID: Long,
    val CompetitionID: Long,
    val FixtureHeadID: Long,
    val id: Long,
    val Date: String,
    val SectionID: Long,
    val Week: Int,
    val RoundNo: Int,
    val Holiday: String,
    val IsRoundComplete: Int,
    val EmailStatus: String,
    val FinalTypeID: Long?,
    val finals_description: String?,
    val Details: String?,
    val IsCancelled: Int,
    val EditDetails: String?,
    val EditedBy: String?,
    val EditedWhen: String?
)
