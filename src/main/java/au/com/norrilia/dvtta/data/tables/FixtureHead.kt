package au.com.norrilia.dvtta.data.tables

// Fixture Head data class
data class FixtureHead(
    val id: Long,
    val year: Int,
    val gradeName: String,
    val compName: String,
    val gradeID: Long,
    val competitionID: Long,
    val date: String,
    val sectionID: Long,
    val week: Int,
    val roundNo: Int,
    val holiday: String?,
    @get:JvmName("getIsRoundComplete") val isRoundComplete: Int,
    val emailStatus: String?,
    val finalTypeID: Long?,
    val finals_description: String?,
    val details: String?,
    @get:JvmName("getIsCancelled") val isCancelled: Int,
    val editDetails: String?,
    val editedBy: String?,
    val editedWhen: String?,
)
