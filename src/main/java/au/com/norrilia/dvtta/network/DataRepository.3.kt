package au.com.norrilia.dvtta.network

import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.Competition
import au.com.norrilia.dvtta.data.tables.FinalsDoubles
import au.com.norrilia.dvtta.data.tables.FinalsPlayerGame
import au.com.norrilia.dvtta.data.tables.FinalsPlayerRubber
import au.com.norrilia.dvtta.data.tables.FixtureAwayPlayer
import au.com.norrilia.dvtta.data.tables.FixtureDetail
import au.com.norrilia.dvtta.data.tables.FixtureHead
import au.com.norrilia.dvtta.data.tables.FixtureHomePlayer
import au.com.norrilia.dvtta.data.tables.Handicap
import au.com.norrilia.dvtta.data.tables.Invoice
import au.com.norrilia.dvtta.data.tables.InvoiceDetail
import au.com.norrilia.dvtta.data.tables.InvoicePayment
import au.com.norrilia.dvtta.data.tables.PlayerLadder
import au.com.norrilia.dvtta.data.tables.PlayerResults
import au.com.norrilia.dvtta.data.tables.Section
import au.com.norrilia.dvtta.data.tables.TeamLadder
import au.com.norrilia.dvtta.data.tables.TeamResults

/**
 * Holds no state of its own; every read and write goes through the DAOs that daoProvider exposes.
 */
class DataRepository(private val daoProvider: DaoProvider) {

    // Replaces all stored rows: every table is cleared first, then refilled from the given lists.
    suspend fun insertAllDataInTransaction(
        fixtureHeads: List<FixtureHead>,
        fixtureDetails: List<FixtureDetail>,
        homePlayers: List<FixtureHomePlayer>,
        awayPlayers: List<FixtureAwayPlayer>,
        playerLadders: List<PlayerLadder>,
        teamLadders: List<TeamLadder>,
        teamResults: List<TeamResults>,
        playerResults: List<PlayerResults>,
        sections: List<Section>,
        competitions: List<Competition>,
        allPlayers: List<AllPlayers>,
        handicaps: List<Handicap>,
        invoices: List<Invoice>,
        invoiceDetails: List<InvoiceDetail>,
        invoicePayments: List<InvoicePayment>,
        finalsPlayerRubbers: List<FinalsPlayerRubber>,
        finalsPlayerGames: List<FinalsPlayerGame>,
        finalsDoubles: List<FinalsDoubles>
    ) {

        // All deletes run before any insert, so no table holds old and new rows at once. The calls
        // are suspend calls made one after another, so each finishes before the next starts.
        daoProvider.fixtureHeadDao.deleteAllFixtureHeads()
        daoProvider.fixtureDetailDao.deleteAllFixtureDetails()
        daoProvider.fixtureHomePlayerDao.deleteAllFixtureHomePlayers()
        daoProvider.fixtureAwayPlayerDao.deleteAllFixtureAwayPlayers()
        daoProvider.playerLadderDao.deleteAllPlayerLadders()
        daoProvider.teamLadderDao.deleteAllTeamLadders()
        daoProvider.sectionDao.deleteAllSections()
        daoProvider.competitionDao.deleteAllCompetitions()
        daoProvider.allPlayersDao.deleteAllPlayers()
        daoProvider.handicapDao.deleteAllHandicaps()
        daoProvider.invoiceDao.deleteAllInvoices()
        daoProvider.invoiceDetailDao.deleteAllInvoiceDetails()
        daoProvider.invoicePaymentDao.deleteAllPayments()
        daoProvider.teamResultsDao.deleteAllTeamResults()
        daoProvider.playerResultsDao.deleteAllPlayerResults()

        // The finals tables come after the league tables in both the delete and insert phases.
        daoProvider.finalsPlayerRubberDao.deleteAllFinalsPlayerRubbers()
        daoProvider.finalsPlayerGameDao.deleteAllFinalsPlayerGames()
        daoProvider.finalsDoublesDao.deleteAllFinalsDoubles()

        // A table whose list is empty stays empty after this, because its rows were already
        // deleted above.
        daoProvider.fixtureHeadDao.insertFixtureHeads(fixtureHeads)
        daoProvider.fixtureDetailDao.insertFixtureDetails(fixtureDetails)
        daoProvider.fixtureHomePlayerDao.insertFixtureHomePlayers(homePlayers)
        daoProvider.fixtureAwayPlayerDao.insertFixtureAwayPlayers(awayPlayers)
        daoProvider.playerLadderDao.insertPlayerLadders(playerLadders)
        daoProvider.teamLadderDao.insertTeamLadders(teamLadders)
        // Team and player results are inserted before sections and competitions, though they were
        // deleted after invoices. Keep this in mind if the order of either phase is changed.
        daoProvider.teamResultsDao.insertTeamResults(teamResults)
        daoProvider.playerResultsDao.insertPlayerResults(playerResults)
        daoProvider.sectionDao.insertSections(sections)
        daoProvider.competitionDao.insertCompetitions(competitions)
        daoProvider.allPlayersDao.insertPlayers(allPlayers)
        daoProvider.handicapDao.insertHandicaps(handicaps)
        daoProvider.invoiceDao.insertInvoices(invoices)
        daoProvider.invoiceDetailDao.insertInvoiceDetails(invoiceDetails)
        daoProvider.invoicePaymentDao.insertPayments(invoicePayments)

        daoProvider.finalsPlayerRubberDao.insertFinalsPlayerRubbers(finalsPlayerRubbers)
        daoProvider.finalsPlayerGameDao.insertFinalsPlayerGames(finalsPlayerGames)
        daoProvider.finalsDoublesDao.insertFinalsDoublesList(finalsDoubles)

    }
}
