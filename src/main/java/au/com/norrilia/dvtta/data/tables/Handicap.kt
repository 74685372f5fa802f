package au.com.norrilia.dvtta.data.tables

/**
 * New handicaps start with updated false unless set; equality also compares that flag.
 */
data class Handicap(
    val id: Long,
    val PlayerID: Long,
    val SectionID: Long,
    val handicap: String,
    val updated: Boolean = false
)
