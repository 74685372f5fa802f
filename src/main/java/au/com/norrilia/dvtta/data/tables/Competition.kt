package au.com.norrilia.dvtta.data.tables

/**
 * Plain data class with no Room annotations; equality compares all five fields.
 */
data class Competition(
    val CID: Long,
    val SCID: Long,
    val Year: Int,
    val CompName: String,
    val SeasonName: String
)
