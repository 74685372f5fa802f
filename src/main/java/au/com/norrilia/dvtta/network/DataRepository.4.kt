package au.com.norrilia.dvtta.network

import android.util.Log

/**
 * Holds a diagnostic pass over DvttaData. The method below keeps no state between calls and
 * changes nothing in the data it reads.
 */
class DataRepository {
    
    // Checks a fetched API response and logs an error for each empty, zero or missing field.
    private fun validateApiResponseData(data: DvttaData) {
        // Every line, including both banners, is logged at error level under the same tag.
        // Filtering the log on errors for this tag therefore shows the whole report in order. The
        // method never throws and returns nothing, so a caller learns about bad data only from the
        // log, never from a result.
        Log.e("DataRepository", "=== VALIDATING API RESPONSE DATA ===")
        
        // Validate data_user
        try {
            // isNullOrEmpty lets whitespace-only strings through, so a name of " " is not
            // reported. The same applies to every string check below.
            if (data.data_user.name.isNullOrEmpty()) {
                Log.e("DataRepository", "ERROR: data_user.name is null or empty")
            }
            if (data.data_user.email.isNullOrEmpty()) {
                Log.e("DataRepository", "ERROR: data_user.email is null or empty")
            }
            // roles is only tested for emptiness. Unlike the strings around it, it has no null
            // check.
            if (data.data_user.roles.isEmpty()) {
                Log.e("DataRepository", "ERROR: data_user.roles is empty")
            }
            if (data.data_user.su_player.isNullOrEmpty()) {
                Log.e("DataRepository", "ERROR: data_user.su_player is null or empty")
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: data_user validation failed: ${e.message}")
        }
        
        // Validate FixtureHeadData
        try {
            // An empty list is reported once here, and the loop below then does nothing. Each
            // element's fields are checked independently, so one bad fixture can log up to five
            // lines. For example, three fixtures with all fields blank or zero give fifteen lines.
            if (data.vw_current_fixture_head.isEmpty()) {
                Log.e("DataRepository", "ERROR: vw_current_fixture_head is empty")
            }
            // The index in each message is the element's position in this list, not one of its
            // IDs. Throughout the method, an ID equal to 0 counts as missing. Negative IDs are
            // never flagged.
            data.vw_current_fixture_head.forEachIndexed { index, fixture ->
                if (fixture.fixtureHeadID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_head[$index].FixtureHeadID is 0")
                }
                if (fixture.sectionID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_head[$index].SectionID is 0")
                }
                if (fixture.gradeName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_head[$index].GradeName is null or empty")
                }
                if (fixture.compName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_head[$index].CompName is null or empty")
                }
                if (fixture.date.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_head[$index].Date is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_current_fixture_head validation failed: ${e.message}")
        }
        
        // Validate FixtureDetailData
        try {
            // A detail row is not matched against the head list, so a FixtureHeadID that points at
            // no fixture in vw_current_fixture_head goes unreported.
            if (data.vw_current_fixture_detail.isEmpty()) {
                Log.e("DataRepository", "ERROR: vw_current_fixture_detail is empty")
            }
            data.vw_current_fixture_detail.forEachIndexed { index, detail ->
                if (detail.id == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_detail[$index].id is 0")
                }
                if (detail.fixtureHeadID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_detail[$index].FixtureHeadID is 0")
                }
                if (detail.sectionId == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_detail[$index].SectionId is 0")
                }
                if (detail.fixtureDate.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_detail[$index].fixtureDate is null or empty")
                }
                if (detail.location.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_detail[$index].Location is null or empty")
                }
                if (detail.homeTeamName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_detail[$index].HomeTeamName is null or empty")
                }
                if (detail.awayTeamName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_detail[$index].AwayTeamName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_current_fixture_detail validation failed: ${e.message}")
        }
        
        // Validate FixtureHomePlayerData
        try {
            // The player, ladder, section, competition and invoice lists are reached through ?.
            // and have no empty check. If the list is null or empty, nothing at all is logged for
            // it. The head, detail, all_players, handicaps, team_results and player_results lists
            // are read directly, and an empty one is reported.
            data.vw_current_fixture_det_home_players?.forEachIndexed { index, player ->
                if (player.uniqueId.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_home_players[$index].uniqueId is null or empty")
                }
                if (player.playerID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_home_players[$index].PlayerID is 0")
                }
                if (player.playerName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_home_players[$index].PlayerName is null or empty")
                }
                if (player.teamName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_home_players[$index].TeamName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_current_fixture_det_home_players validation failed: ${e.message}")
        }
        
        // Validate FixtureAwayPlayerData
        try {
            // This mirrors the home-player block above, so the two must change together for their
            // messages to stay comparable.
            data.vw_current_fixture_det_away_players?.forEachIndexed { index, player ->
                if (player.uniqueId.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_away_players[$index].uniqueId is null or empty")
                }
                if (player.playerID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_away_players[$index].PlayerID is 0")
                }
                if (player.playerName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_away_players[$index].PlayerName is null or empty")
                }
                if (player.teamName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_fixture_det_away_players[$index].TeamName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_current_fixture_det_away_players validation failed: ${e.message}")
        }
        
        // Validate PlayerLadderData
        try {
            data.vw_player_ladder?.forEachIndexed { index, ladder ->
                if (ladder.playerID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_player_ladder[$index].PlayerID is 0")
                }
                if (ladder.fullName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_player_ladder[$index].FullName is null or empty")
                }
                if (ladder.sectionID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_player_ladder[$index].SectionID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_player_ladder validation failed: ${e.message}")
        }
        
        // Validate TeamLadderData
        try {
            data.vw_team_ladder?.forEachIndexed { index, ladder ->
                if (ladder.teamID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_team_ladder[$index].TeamID is 0")
                }
                if (ladder.teamName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_team_ladder[$index].TeamName is null or empty")
                }
                if (ladder.sectionID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_team_ladder[$index].SectionID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_team_ladder validation failed: ${e.message}")
        }
        
        // Validate SectionData
        try {
            data.vw_current_sections?.forEachIndexed { index, section ->
                if (section.ID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_current_sections[$index].ID is 0")
                }
                if (section.gradeName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_sections[$index].GradeName is null or empty")
                }
                if (section.compName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_sections[$index].CompName is null or empty")
                }
                if (section.seasonName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_current_sections[$index].SeasonName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_current_sections validation failed: ${e.message}")
        }
        
        // Validate CompetitionData
        try {
            data.vw_active_comps?.forEachIndexed { index, comp ->
                if (comp.cID == 0L) {
                    Log.e("DataRepository", "ERROR: vw_active_comps[$index].CID is 0")
                }
                if (comp.compName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_active_comps[$index].CompName is null or empty")
                }
                if (comp.seasonName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: vw_active_comps[$index].SeasonName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: vw_active_comps validation failed: ${e.message}")
        }
        
        // Validate PlayerData
        try {
            // player is a single optional object rather than a list. When it is null, this block
            // is skipped without any log line.
            data.player?.let { player ->
                if (player.id == 0L) {
                    Log.e("DataRepository", "ERROR: player.id is 0")
                }
                if (player.userID == 0L) {
                    Log.e("DataRepository", "ERROR: player.UserID is 0")
                }
                if (player.firstName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: player.FirstName is null or empty")
                }
                if (player.surname.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: player.Surname is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: player validation failed: ${e.message}")
        }
        
        // Validate AllPlayers
        try {
            // all_players reuses the field checks applied to player above. The single player is
            // not looked up in this list, so it can be absent here without a warning.
            if (data.all_players.isEmpty()) {
                Log.e("DataRepository", "ERROR: all_players is empty")
            }
            data.all_players.forEachIndexed { index, player ->
                if (player.id == 0L) {
                    Log.e("DataRepository", "ERROR: all_players[$index].id is 0")
                }
                if (player.userID == 0L) {
                    Log.e("DataRepository", "ERROR: all_players[$index].UserID is 0")
                }
                if (player.firstName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: all_players[$index].FirstName is null or empty")
                }
                if (player.surname.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: all_players[$index].Surname is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: all_players validation failed: ${e.message}")
        }
        
        // Validate Handicap
        try {
            // Only IDs are checked for handicaps. No other value in a handicap entry is tested.
            if (data.handicaps.isEmpty()) {
                Log.e("DataRepository", "ERROR: handicaps is empty")
            }
            data.handicaps.forEachIndexed { index, handicap ->
                if (handicap.id == 0L) {
                    Log.e("DataRepository", "ERROR: handicaps[$index].id is 0")
                }
                if (handicap.playerID == 0L) {
                    Log.e("DataRepository", "ERROR: handicaps[$index].PlayerID is 0")
                }
                if (handicap.sectionID == 0L) {
                    Log.e("DataRepository", "ERROR: handicaps[$index].SectionID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: handicaps validation failed: ${e.message}")
        }
        
        // Validate TeamResultsData
        try {
            // team_results and player_results are checked separately. A player result whose
            // TeamResultID matches no team result is not reported.
            if (data.team_results.isEmpty()) {
                Log.e("DataRepository", "ERROR: team_results is empty")
            }
            data.team_results.forEachIndexed { index, result ->
                if (result.id == 0L) {
                    Log.e("DataRepository", "ERROR: team_results[$index].id is 0")
                }
                if (result.fixtureID == 0L) {
                    Log.e("DataRepository", "ERROR: team_results[$index].FixtureID is 0")
                }
                if (result.teamID == 0L) {
                    Log.e("DataRepository", "ERROR: team_results[$index].TeamID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: team_results validation failed: ${e.message}")
        }
        
        // Validate PlayerResultsData
        try {
            if (data.player_results.isEmpty()) {
                Log.e("DataRepository", "ERROR: player_results is empty")
            }
            data.player_results.forEachIndexed { index, result ->
                if (result.id == 0L) {
                    Log.e("DataRepository", "ERROR: player_results[$index].id is 0")
                }
                if (result.teamResultID == 0L) {
                    Log.e("DataRepository", "ERROR: player_results[$index].TeamResultID is 0")
                }
                if (result.playerID == 0L) {
                    Log.e("DataRepository", "ERROR: player_results[$index].PlayerID is 0")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: player_results validation failed: ${e.message}")
        }
        
        // Validate InvoiceData
        try {
            // invoices is checked only for IDs and PlayerName. An empty invoice list passes
            // silently.
            data.invoices?.forEachIndexed { index, invoice ->
                if (invoice.id == 0L) {
                    Log.e("DataRepository", "ERROR: invoices[$index].id is 0")
                }
                if (invoice.playerID == 0L) {
                    Log.e("DataRepository", "ERROR: invoices[$index].PlayerID is 0")
                }
                if (invoice.playerName.isNullOrEmpty()) {
                    Log.e("DataRepository", "ERROR: invoices[$index].PlayerName is null or empty")
                }
            }
        } catch (e: Exception) {
            Log.e("DataRepository", "ERROR: invoices validation failed: ${e.message}")
        }
        
        // This banner is logged even when sections failed or nothing was wrong. If no ERROR lines
        // appear between the two banners, every check passed.
        Log.e("DataRepository", "=== VALIDATION COMPLETE ===")
    }
    
    companion object
}
