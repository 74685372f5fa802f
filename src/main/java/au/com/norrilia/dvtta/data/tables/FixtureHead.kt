package au.com.norrilia.dvtta.data.tables

// Fixture Head data class
data class FixtureHead(
    val id: Long,
    val Year: Int,
    val GradeName: String,
    val CompName: String,
    val GradeID: Long,
    val CompetitionID: Long,
    val Date: String,
    val SectionID: Long,
    val Week: Int,
    val RoundNo: Int,
    val Holiday: String?,
    val IsRoundComplete: Int,
    val EmailStatus: String?,
    val FinalTypeID: Long?,
    val finals_description: String?,
    val Details: String?,
    val IsCancelled: Int,
    val EditDetails: String?,
    val EditedBy: String?,
    val EditedWhen: String?,
)
