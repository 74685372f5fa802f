/*
 * Gathers the preferences store and every table's data access object into one object, so a single
 * reference can reach any table or wipe all local user data. The class keeps no state of its own:
 * each property is whatever the constructor received. Its one method sends a clear request to the
 * preferences store first and then to each table in a fixed order.
 */
package au.com.norrilia.dvtta.data

import au.com.norrilia.dvtta.data.dao.AllPlayersDao
import au.com.norrilia.dvtta.data.dao.CompetitionDao
import au.com.norrilia.dvtta.data.dao.FinalsDoublesDao
import au.com.norrilia.dvtta.data.dao.FinalsPlayerGameDao
import au.com.norrilia.dvtta.data.dao.FinalsPlayerRubberDao
import au.com.norrilia.dvtta.data.dao.FixtureAwayPlayerDao
import au.com.norrilia.dvtta.data.dao.FixtureDetailDao
import au.com.norrilia.dvtta.data.dao.FixtureHeadDao
import au.com.norrilia.dvtta.data.dao.FixtureHomePlayerDao
import au.com.norrilia.dvtta.data.dao.HandicapDao
import au.com.norrilia.dvtta.data.dao.InvoiceDao
import au.com.norrilia.dvtta.data.dao.InvoiceDetailDao
import au.com.norrilia.dvtta.data.dao.InvoicePaymentDao
import au.com.norrilia.dvtta.data.dao.PlayerLadderDao
import au.com.norrilia.dvtta.data.dao.PlayerResultsDao
import au.com.norrilia.dvtta.data.dao.SectionDao
import au.com.norrilia.dvtta.data.dao.TeamLadderDao
import au.com.norrilia.dvtta.data.dao.TeamResultsDao
import au.com.norrilia.dvtta.data.dao.UserDao

/**
 * Every parameter is a val, so each becomes a public read-only property; the instances come from
 * outside, and this class neither creates nor closes them.
 */
class DaoProvider(
    val dvttaPreferences: DvttaPreferences,
    val userDao: UserDao,
    val allPlayersDao: AllPlayersDao,
    val invoiceDao: InvoiceDao,
    val invoiceDetailDao: InvoiceDetailDao,
    val invoicePaymentDao: InvoicePaymentDao,
    val fixtureHeadDao: FixtureHeadDao,
    val fixtureDetailDao: FixtureDetailDao,
    val fixtureHomePlayerDao: FixtureHomePlayerDao,
    val fixtureAwayPlayerDao: FixtureAwayPlayerDao,
    val playerLadderDao: PlayerLadderDao,
    val teamLadderDao: TeamLadderDao,
    val sectionDao: SectionDao,
    val competitionDao: CompetitionDao,
    val handicapDao: HandicapDao,
    val playerResultsDao: PlayerResultsDao,
    val teamResultsDao: TeamResultsDao,
    val finalsPlayerRubberDao: FinalsPlayerRubberDao,
    val finalsPlayerGameDao: FinalsPlayerGameDao,
    val finalsDoublesDao: FinalsDoublesDao,
) {
    /**
     * Runs each clear one at a time in the order written. If any call throws, the exception
     * propagates and the calls after it do not run, so the stores before it are already empty
     * while later tables keep their rows.
     */
    suspend fun clearAllTables() {
        // Preferences go first, so the saved token, user name and email are removed even if a
        // later table delete fails.
        dvttaPreferences.clearAllUserData()
        userDao.clearAllUsers()
        allPlayersDao.deleteAllPlayers()
        invoiceDao.deleteAllInvoices()
        invoiceDetailDao.deleteAllInvoiceDetails()
        invoicePaymentDao.deleteAllPayments()
        fixtureHeadDao.deleteAllFixtureHeads()
        fixtureDetailDao.deleteAllFixtureDetails()
        fixtureHomePlayerDao.deleteAllFixtureHomePlayers()
        fixtureAwayPlayerDao.deleteAllFixtureAwayPlayers()
        playerLadderDao.deleteAllPlayerLadders()
        teamLadderDao.deleteAllTeamLadders()
        sectionDao.deleteAllSections()
        competitionDao.deleteAllCompetitions()
        handicapDao.deleteAllHandicaps()
        playerResultsDao.deleteAllPlayerResults()
        teamResultsDao.deleteAllTeamResults()
        finalsPlayerRubberDao.deleteAllFinalsPlayerRubbers()
        finalsPlayerGameDao.deleteAllFinalsPlayerGames()
        finalsDoublesDao.deleteAllFinalsDoubles()
    }
}
