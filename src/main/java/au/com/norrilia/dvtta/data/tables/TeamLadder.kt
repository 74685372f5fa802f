/*
 * Room row holding one team's ladder tallies within a section.
 */
package au.com.norrilia.dvtta.data.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room never generates the id, so each row needs a caller-supplied key.
 */
@Entity(tableName = "team_ladder")
data class TeamLadder(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val teamID: Long,
    val teamName: String,
    val sectionID: Long,
    val wins: Int,
    val losses: Int,
    val games: Int,
    val points: Int,
    val rubbers: Int
)
