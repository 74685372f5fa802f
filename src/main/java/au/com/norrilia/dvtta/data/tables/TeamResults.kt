package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Removing the Team or Fixture_Detail cascades and deletes these result rows.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Team::class,
            parentColumns = ["id"],
            childColumns = ["TeamID"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Fixture_Detail::class,
            parentColumns = ["id"],
            childColumns = ["FixtureDetailID"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Leaving id at 0 lets Room assign a new key on insert. IsHomeTeam stays null until set, which is
 * distinct from false.
 */
data class TeamResults(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val FixtureDetailID: Long,
    val TeamID: Long,
    val Rubbers: Int = 0,
    val IsRoundComplete: Boolean = false,
    val IsHomeTeam: Boolean? = null,
    val PositionsAllowed: String? = null,
    val updated: Boolean = false
)
