/*
 * Holds one competition season as plain values: ids, year and names.
 */
package au.com.norrilia.dvtta.data.tables

data class Competition(
    val CID: Long,
    val scid: Long,
    val year: Int,
    val compName: String,
    val seasonName: String
)
