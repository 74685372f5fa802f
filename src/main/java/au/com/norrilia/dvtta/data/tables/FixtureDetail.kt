package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * IsBye and IsComplete are stored as Int, not Boolean. fixtureDate is a String, so queries compare
 * and sort it as text.
 */
@Entity(tableName = "fixture_details")
data class FixtureDetail(@PrimaryKey val id: Long,
                         val SectionId: Long,
                         val fixtureDate: String,
                         val FixtureHeadID: Long,
                         val Location: String?,
                         val IsBye: Int,
                         val IsComplete: Int,
                         val HomeTeamID: Long,
                         val AwayTeamID: Long,
                         val HomeTeamName: String,
                         val AwayTeamName: String)
{
}
