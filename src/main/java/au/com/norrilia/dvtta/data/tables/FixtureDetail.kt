package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isBye and isComplete are stored as Int, not Boolean. fixtureDate is a String, so queries compare
 * and sort it as text.
 */
@Entity(tableName = "fixture_details")
data class FixtureDetail(@PrimaryKey val id: Long,
                         val sectionId: Long,
                         val fixtureDate: String,
                         val fixtureHeadID: Long,
                         val location: String?,
                         @get:JvmName("getIsBye") val isBye: Int,
                         @get:JvmName("getIsComplete") val isComplete: Int,
                         val homeTeamID: Long,
                         val awayTeamID: Long,
                         val homeTeamName: String,
                         val awayTeamName: String)
