/*
 * Robolectric tests of the Room layer through the DAOs that DaoProvider exposes. Rows come from
 * the Rows builders, so each expected value is built the same way as the row inserted. Each test
 * gets a fresh TestApp, and so an empty database, and tearDown resets UserConstants and closes it.
 * The tests cover a round trip through every table, the updated flag that marks rows for upload,
 * clearAllTables, roles feeding UserConstants, replace on conflict for results, and the order of
 * two queries. DAO methods that return a Flow are read with first(), which takes the current
 * result and stops collecting.
 */
package au.com.norrilia.dvtta.data

import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.Rows.awayPlayer
import au.com.norrilia.dvtta.data.Rows.competition
import au.com.norrilia.dvtta.data.Rows.doubles
import au.com.norrilia.dvtta.data.Rows.fixtureDetail
import au.com.norrilia.dvtta.data.Rows.fixtureHead
import au.com.norrilia.dvtta.data.Rows.game
import au.com.norrilia.dvtta.data.Rows.handicap
import au.com.norrilia.dvtta.data.Rows.homePlayer
import au.com.norrilia.dvtta.data.Rows.invoice
import au.com.norrilia.dvtta.data.Rows.invoiceDetail
import au.com.norrilia.dvtta.data.Rows.payment
import au.com.norrilia.dvtta.data.Rows.player
import au.com.norrilia.dvtta.data.Rows.playerLadder
import au.com.norrilia.dvtta.data.Rows.playerResult
import au.com.norrilia.dvtta.data.Rows.rubber
import au.com.norrilia.dvtta.data.Rows.section
import au.com.norrilia.dvtta.data.Rows.teamLadder
import au.com.norrilia.dvtta.data.Rows.teamResult
import au.com.norrilia.dvtta.data.Rows.user
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android context that Room needs, so these run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * JUnit creates a new instance for each test method, so each test builds its own TestApp and
     * database.
     */
    private val app = TestApp()
    private val dao = app.daoProvider

    @After
    fun tearDown() {
        UserConstants.resetConstants()
        app.close()
    }

    /** Fills every table with a row or two, through the DAOs the app uses. */
    private suspend fun fillEveryTable() {
        dao.userDao.insertUser(user())
        // Player 1 carries userID 1, which the getPlayerByUserId(1) check relies on.
        dao.allPlayersDao.insertPlayers(listOf(player(1, userID = 1), player(2)))
        // Two sections are inserted so that getSectionsByIds(listOf(2)) must filter and return
        // only the second.
        dao.sectionDao.insertSections(listOf(section(1), section(2)))
        dao.competitionDao.insertCompetitions(listOf(competition(1)))
        dao.fixtureHeadDao.insertFixtureHeads(listOf(fixtureHead(1)))
        dao.fixtureDetailDao.insertFixtureDetails(listOf(fixtureDetail(1)))
        dao.fixtureHomePlayerDao.insertFixtureHomePlayers(listOf(homePlayer(1)))
        dao.fixtureAwayPlayerDao.insertFixtureAwayPlayers(listOf(awayPlayer(2)))
        dao.playerLadderDao.insertPlayerLadders(listOf(playerLadder(1)))
        dao.teamLadderDao.insertTeamLadders(listOf(teamLadder(5)))
        dao.invoiceDao.insertInvoices(listOf(invoice(1)))
        dao.invoiceDetailDao.insertInvoiceDetails(listOf(invoiceDetail(1)))
        dao.invoicePaymentDao.insertPayments(listOf(payment(1)))
        dao.handicapDao.insertHandicaps(listOf(handicap(1)))
        dao.teamResultsDao.insertTeamResults(listOf(teamResult(1)))
        dao.playerResultsDao.insertPlayerResults(listOf(playerResult(1)))
        dao.finalsPlayerRubberDao.insertFinalsPlayerRubbers(listOf(rubber(1)))
        dao.finalsPlayerGameDao.insertFinalsPlayerGames(listOf(game(1)))
        dao.finalsDoublesDao.insertFinalsDoublesList(listOf(doubles(1)))
    }

    @Test
    fun leagueDataIsStoredAndReadBackFromEveryTable() = runBlocking {
        fillEveryTable()

        // Each check reads back through a different query and compares with a freshly built row by
        // equals, so it tests both the stored fields and that query's filter.
        assertEquals(listOf(user()), dao.userDao.getAllUsers().first())
        assertEquals(player(1, userID = 1), dao.allPlayersDao.getPlayerByUserId(1).first())
        assertEquals(listOf(section(2)), dao.sectionDao.getSectionsByIds(listOf(2)).first())
        assertEquals(listOf(competition(1)), dao.competitionDao.getAllCompetitions().first())
        assertEquals(listOf(fixtureHead(1)), dao.fixtureHeadDao.getFixtureHeadsBySection(1).first())
        assertEquals(listOf(fixtureDetail(1)), dao.fixtureDetailDao.getFixtureDetailsByFixtureHead(1).first())
        assertEquals(listOf(homePlayer(1)), dao.fixtureHomePlayerDao.getFixtureHomePlayersByFixtureDetail(1).first())
        assertEquals(listOf(awayPlayer(2)), dao.fixtureAwayPlayerDao.getFixtureAwayPlayersByPlayer(2).first())
        assertEquals(listOf(playerLadder(1)), dao.playerLadderDao.getPlayerLadderBySectionId(1).first())
        assertEquals(listOf(teamLadder(5)), dao.teamLadderDao.getTeamLadderBySectionId(1).first())
        assertEquals(listOf(invoice(1)), dao.invoiceDao.getInvoicesForPlayer(1).first())
        assertEquals(listOf(invoiceDetail(1)), dao.invoiceDetailDao.getInvoiceDetailsByInvoiceId(1).first())
        assertEquals(listOf(payment(1)), dao.invoicePaymentDao.getPaymentsByInvoiceId(1).first())
        // This read returns the row itself, not a Flow, so it is compared without first().
        assertEquals(handicap(1), dao.handicapDao.getHandicapByPlayerAndSection(1, 1))
        assertEquals(listOf(teamResult(1)), dao.teamResultsDao.getTeamResultsByFixtureDetailId(1).first())
        assertEquals(listOf(playerResult(1)), dao.playerResultsDao.getPlayerResultsByTeamResultId(1).first())
        assertEquals(listOf(rubber(1)), dao.finalsPlayerRubberDao.getFinalsPlayerRubbersByFixtureDetailId(1).first())
        assertEquals(listOf(game(1)), dao.finalsPlayerGameDao.getFinalsPlayerGamesByRubberId(1).first())
        assertEquals(listOf(doubles(1)), dao.finalsDoublesDao.getFinalsDoublesByFixtureDetailId(1).first())
    }

    @Test
    fun localEditsAreTrackedForUploadUntilWrittenBackClean() = runBlocking {
        // Each table gets one row flagged updated and one not. The second result uses another team
        // or player, because a second result for the same team or player would replace the first,
        // as the replacement test shows.
        dao.teamResultsDao.insertTeamResults(listOf(teamResult(1, updated = true), teamResult(2, teamID = 6)))
        dao.playerResultsDao.insertPlayerResults(listOf(playerResult(1, updated = true), playerResult(2, playerID = 2)))
        dao.allPlayersDao.insertPlayers(listOf(player(1, updated = true), player(2)))
        dao.handicapDao.insertHandicaps(listOf(handicap(1, updated = true), handicap(2)))

        // Only rows with the flag set come back, so each list holds just the first row of its
        // pair.
        assertEquals(listOf(teamResult(1, updated = true)), dao.teamResultsDao.getUpdatedTeamResults().first())
        assertEquals(listOf(playerResult(1, updated = true)), dao.playerResultsDao.getUpdatedPlayerResults().first())
        assertEquals(listOf(player(1, updated = true)), dao.allPlayersDao.getUpdatedPlayers().first())
        assertEquals(listOf(handicap(1, updated = true)), dao.handicapDao.getUpdatedHandicaps().first())

        // Writing a row back built without updated = true clears the flag, and the row leaves the
        // upload list.
        dao.teamResultsDao.updateTeamResult(teamResult(1))
        dao.playerResultsDao.updatePlayerResult(playerResult(1))
        dao.allPlayersDao.updatePlayer(player(1))
        dao.handicapDao.updateHandicap(handicap(1))

        assertTrue(dao.teamResultsDao.getUpdatedTeamResults().first().isEmpty())
        assertTrue(dao.playerResultsDao.getUpdatedPlayerResults().first().isEmpty())
        assertTrue(dao.allPlayersDao.getUpdatedPlayers().first().isEmpty())
        assertTrue(dao.handicapDao.getUpdatedHandicaps().first().isEmpty())
    }

    @Test
    fun clearAllTablesEmptiesEveryTableHandicapsIncluded() = runBlocking {
        fillEveryTable()
        // A token is saved first, so the test also shows that clearAllTables removes it from
        // preferences.
        app.preferences.saveToken("token")

        dao.clearAllTables()

        // Lists tables straight from sqlite_master, leaving out Android's and Room's bookkeeping
        // tables, so no table can escape the check by being left out of a list in the test.
        val cursor = app.database.openHelper.readableDatabase.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')"
        )
        val tables = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        cursor.close()
        // 19 matches the number of DAOs filled by fillEveryTable; adding an entity changes this
        // count.
        assertEquals(19, tables.size)
        for (table in tables) {
            // Backquotes keep any table name valid in the query. The table name is the assertion
            // message, so a failure names the table that still holds rows.
            app.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$table`").use {
                it.moveToFirst()
                assertEquals(table, 0, it.getInt(0))
            }
        }
        // Clearing the tables also removes the saved token.
        assertNull(app.preferences.getToken())
    }

    @Test
    fun currentUserComesBackWithItsRolesAndSetsWhatTheUserMayDo() = runBlocking {
        // With no user stored, getCurrentUser returns null rather than throwing.
        assertNull(dao.userDao.getCurrentUser())

        val admin = user(roles = listOf("administrator"))
        dao.userDao.insertUser(admin)
        val stored = dao.userDao.getCurrentUser()!!
        // roles comes back as the same list, so a list field survives storage.
        assertEquals(listOf("administrator"), stored.roles)

        // The first case uses the stored user: administrator gives both the admin and the
        // handicap-editing rights.
        UserConstants.updateConstants(stored)
        assertTrue(UserConstants.isAdmin.value)
        assertTrue(UserConstants.allowEditHandicap.value)

        // The next cases pass users that were never stored, so the roles alone decide. Committee
        // counts as admin but cannot edit handicaps.
        UserConstants.updateConstants(user(roles = listOf("Committee")))
        assertTrue(UserConstants.isAdmin.value)
        assertFalse(UserConstants.allowEditHandicap.value)

        // A player with editHandicaps may edit handicaps without being admin.
        UserConstants.updateConstants(user(roles = listOf("player", "editHandicaps")))
        assertFalse(UserConstants.isAdmin.value)
        assertTrue(UserConstants.allowEditHandicap.value)
    }

    @Test
    fun aSecondResultForTheSameTeamOrPlayerReplacesTheFirst() = runBlocking {
        // Both inserts pass id 0, which Room treats as unset for a generated key. The second still
        // replaces the first, so the conflict comes from another unique key on the result, and the
        // surviving row gets a generated id above 0.
        dao.teamResultsDao.insertTeamResult(teamResult(0, rubbers = 4))
        dao.teamResultsDao.insertTeamResult(teamResult(0, rubbers = 7))
        val teamResults = dao.teamResultsDao.getTeamResultsByFixtureDetailId(1).first()
        // Only the later row survives, with 7 rubbers.
        assertEquals(listOf(7), teamResults.map { it.rubbers })
        assertTrue(teamResults.single().id > 0)

        // Players 1 and 2 are inserted first, then a W for player 1 again. Player 1's L is
        // replaced by W, and player 2 keeps the builder's default result, also W.
        dao.playerResultsDao.insertPlayerResults(listOf(playerResult(0, result = "L"), playerResult(0, playerID = 2)))
        dao.playerResultsDao.insertPlayerResult(playerResult(0, result = "W"))
        val playerResults = dao.playerResultsDao.getPlayerResultsByTeamResultId(1).first()
        assertEquals(mapOf(1L to "W", 2L to "W"), playerResults.associate { it.playerID to it.result })
    }

    @Test
    fun queriesThatPromiseAnOrderKeepIt() = runBlocking {
        // Inserted out of date order. Ids 2, 3, 1 are newest first, so getInvoicesForPlayer sorts
        // by date descending. The dates are year-month-day strings, so text order equals date
        // order.
        dao.invoiceDao.insertInvoices(listOf(invoice(1, date = "2026-01-05"), invoice(2, date = "2026-06-01"), invoice(3, date = "2026-03-09")))
        assertEquals(listOf(2L, 3L, 1L), dao.invoiceDao.getInvoicesForPlayer(1).first().map { it.id })

        // Two heads share a date, so three rows give two dates, each listed once and in ascending
        // order.
        dao.fixtureHeadDao.insertFixtureHeads(listOf(fixtureHead(1, date = "2026-12-01"), fixtureHead(2, date = "2026-11-24"), fixtureHead(3, date = "2026-12-01")))
        assertEquals(listOf("2026-11-24", "2026-12-01"), dao.fixtureHeadDao.getDistinctDatesForSection(1).first())
    }
}
