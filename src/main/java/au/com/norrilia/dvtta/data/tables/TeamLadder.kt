package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a Team or Section also deletes its ladder rows, so a ladder never points at a missing
 * team or section.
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
            entity = Section::class,
            parentColumns = ["id"],
            childColumns = ["SectionID"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The caller must supply id, because Room does not generate it.
 */
data class TeamLadder(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val TeamID: Long,
    val TeamName: String,
    val SectionID: Long,
    val Wins: Int,
    val Losses: Int,
    val Games: Int,
    val Points: Int,
    val Rubbers: Int
)
