/*
 * Holds the object under a response's "data" key: the current user, fixture heads, details and
 * player lists, ladders, sections, competitions, players, handicaps, results and finals, decoded
 * by DvttaDataDeserializer through its Gson context.
 */
package au.com.norrilia.dvtta.network

import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.Handicap

/**
 * invoices, player and all_current_players are optional and default to null; all other properties
 * have non-null types.
 */
data class DvttaData(
    val data_user: DataUser,
    val vw_current_fixture_head: List<FixtureHeadData>,
    val vw_current_fixture_detail: List<FixtureDetailData>,
    val vw_current_fixture_det_home_players: List<FixtureHomePlayerData>,
    val vw_current_fixture_det_away_players: List<FixtureAwayPlayerData>,
    val vw_player_ladder: List<PlayerLadderData>,
    val vw_team_ladder: List<TeamLadderData>,
    val vw_current_sections: List<SectionData>,
    val vw_active_comps: List<CompetitionData>,
    val invoices: List<InvoiceData>? = null,
    val player: PlayerData? = null,
    val all_current_players: Map<String, String>? = null,
    val all_players: List<AllPlayers>,
    val handicaps: List<Handicap>,
    val team_results: List<TeamResultsData>,
    val player_results: List<PlayerResultsData>,
    val fh_finals: FinalsData
)
