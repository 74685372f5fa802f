/*
 * Drives the real data repository, update helper and email helper through a test app that talks to
 * the league test server, then checks both the local Room database and the server's lists. Each
 * test logs in as a seeded user, usually downloads everything, edits rows locally with their
 * updated flag set, and calls the upload or sync. The flags decide what is sent, and they are
 * cleared for sent rows that were not edited again meanwhile. Two tests wrap the API service by
 * delegation so they can edit a row while its request is in flight.
 */
package au.com.norrilia.dvtta.network

import au.com.norrilia.dvtta.LeagueTestServer
import au.com.norrilia.dvtta.TestApp
import au.com.norrilia.dvtta.data.EmailHelper
import au.com.norrilia.dvtta.data.EmailResult
import au.com.norrilia.dvtta.data.UserConstants
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The repository, the update helper and the email helper against the stand-in league server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Each test gets a fresh app and database, and tearDown closes them.
     */
    private val app = TestApp()
    private val dao = app.daoProvider
    private val league get() = LeagueTestServer.league

    @After
    fun tearDown() {
        // UserConstants is a shared object whose values outlive a test, so it is reset before the
        // next test logs in.
        UserConstants.resetConstants()
        app.close()
    }

    /**
     * Fails the test at once if the download fails, so the later checks start from a fully loaded
     * database.
     */
    private suspend fun downloadAs(email: String, password: String) {
        app.logIn(email, password)
        assertTrue(app.dataRepository.downloadData().isSuccess)
    }

    /**
     * Maps every application table to its row count. The names come from sqlite_master, leaving
     * out the Android, Room and autoincrement bookkeeping tables, and each name is quoted with
     * backticks in its count query.
     */
    private fun rowCounts(): Map<String, Int> {
        val db = app.database.openHelper.readableDatabase
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')").use {
            // The sequence ends at the first null, which comes once the cursor has no rows left.
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        return tables.associateWith { table -> db.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) } }
    }

    @Test
    fun downloadFillsEveryTableForTheLoggedInUser() = runBlocking {
        downloadAs("admin@dvtta.test", "admin123")

        val counts = rowCounts()
        // An admin download must leave all 19 application tables filled, and the counts form the
        // failure message so it names any empty table.
        assertEquals(19, counts.size)
        assertTrue(counts.toString(), counts.values.all { it > 0 })
        assertEquals(league.players.size, counts["all_players"])
        assertEquals(league.invoices.size, counts["player_invoices"])
        assertEquals("admin@dvtta.test", UserConstants.currentUser.value!!.email)
        assertEquals(listOf("administrator"), dao.userDao.getCurrentUser()!!.roles)
        assertTrue(UserConstants.isAdmin.value)
        assertEquals(1L, UserConstants.currentPlayer.value!!.id)
        assertNotNull(app.preferences.getLastDownloadDate())
    }

    @Test
    fun aUserWithNoRolesHasTheLocalDataWipedAndTheTokenCleared() = runBlocking {
        downloadAs("grace@dvtta.test", "player123")
        val grace = league.users.indexOfFirst { it.email == "grace@dvtta.test" }
        // The server's user list is changed after the first download, so the next download uses
        // the same token but sees no roles.
        league.users[grace] = league.users[grace].copy(roles = emptyList())

        val result = app.dataRepository.downloadData()

        assertTrue(result.isFailure)
        // Every table ends empty, the user table included.
        assertTrue(rowCounts().values.all { it == 0 })
        assertNull(app.preferences.getToken())
        assertNull(UserConstants.currentUser.value)
    }

    @Test
    fun postResultsUploadsTheUnsentResultsAndPlayers() = runBlocking {
        downloadAs("admin@dvtta.test", "admin123")
        val teamResult = dao.teamResultsDao.getAllTeamResults().first().first { it.id == 5001L }
        // Setting updated marks each row as unsent, and postResults gathers exactly these rows.
        dao.teamResultsDao.updateTeamResult(teamResult.copy(rubbers = 7, isRoundComplete = true, updated = true))
        val playerResult = dao.playerResultsDao.getPlayerResultById(6001)!!
        dao.playerResultsDao.updatePlayerResult(playerResult.copy(result = "3", updated = true))
        val player = dao.allPlayersDao.getPlayerById(7).first()!!
        dao.allPlayersDao.updatePlayer(player.copy(mobile = "0411222333", updated = true))

        val result = app.dataRepository.postResults()

        assertTrue(result.toString(), result is DataUpdateResult.Success)
        assertEquals(7, league.teamResults.first { it.id == 5001L }.Rubbers)
        assertEquals("3", league.playerResults.first { it.id == 6001L }.Result)
        assertEquals("0411222333", league.players.first { it.id == 7L }.Mobile)
        // After the upload succeeds, all three updated queries return nothing, so the flags were
        // cleared.
        assertTrue(dao.teamResultsDao.getUpdatedTeamResults().first().isEmpty())
        assertTrue(dao.playerResultsDao.getUpdatedPlayerResults().first().isEmpty())
        assertTrue(dao.allPlayersDao.getUpdatedPlayers().first().isEmpty())

        // A row edited while the upload is in flight keeps that edit and stays unsent.
        dao.allPlayersDao.updatePlayer(player.copy(mobile = "0411000111", updated = true))
        // Delegation forwards every call to the real service except postResult. That override
        // writes a newer edit to the same player after the request was built and before it is
        // sent.
        val editingMidFlight = object : ApiService by NetworkModule.apiService {
            override suspend fun postResult(token: String, postResultRequest: PostResultRequest, appVersion: String, appFlavour: String): PostResultResponse {
                dao.allPlayersDao.updatePlayer(player.copy(mobile = "0411999888", updated = true))
                return NetworkModule.apiService.postResult(token, postResultRequest, appVersion, appFlavour)
            }
        }
        val uploaded = DataRepository(dao, app.preferences, editingMidFlight, app.dataUpdateHelper).postResults()
        assertTrue(uploaded.toString(), uploaded is DataUpdateResult.Success)
        assertEquals("0411000111", league.players.first { it.id == 7L }.Mobile)
        // The server holds the value read before the call, while the local row keeps the later
        // edit and stays the only unsent player.
        assertEquals("0411999888", dao.allPlayersDao.getUpdatedPlayers().first().single().mobile)
        assertTrue(app.dataRepository.postResults() is DataUpdateResult.Success)
        assertEquals("0411999888", league.players.first { it.id == 7L }.Mobile)
        // With nothing left to send, no call is made.
        app.preferences.saveToken("not a token")
        assertEquals(DataUpdateResult.Success("No results to post"), app.dataRepository.postResults())
    }

    @Test
    fun syncUpdatedDataUploadsTheUnsentHandicapsAndPlayers() = runBlocking {
        downloadAs("admin@dvtta.test", "admin123")
        val handicap = dao.handicapDao.getHandicapByPlayerAndSection(1, 11)!!
        dao.handicapDao.updateHandicap(handicap.copy(handicap = "+4", updated = true))
        val player = dao.allPlayersDao.getPlayerById(2).first()!!
        dao.allPlayersDao.updatePlayer(player.copy(email = "new2@dvtta.test", updated = true))

        val result = app.dataUpdateHelper.syncUpdatedData()

        assertTrue(result.toString(), result is DataUpdateResult.Success)
        assertEquals("+4", league.handicaps.first { it.id == handicap.id }.handicap)
        assertEquals("new2@dvtta.test", league.players.first { it.id == 2L }.Email)
        assertTrue(dao.handicapDao.getUpdatedHandicaps().first().isEmpty())
        assertTrue(dao.allPlayersDao.getUpdatedPlayers().first().isEmpty())

        // A handicap edited while the sync is in flight keeps that edit and stays unsent.
        dao.handicapDao.updateHandicap(handicap.copy(handicap = "+5", updated = true))
        // The same in-flight edit as above, this time on updateData: the handicap becomes +6 after
        // +5 has already been read into the request.
        val editingMidFlight = object : ApiService by NetworkModule.apiService {
            override suspend fun updateData(token: String, updateData: DataUpdateRequest, appVersion: String, appFlavour: String): DataUpdateResponse {
                dao.handicapDao.updateHandicap(handicap.copy(handicap = "+6", updated = true))
                return NetworkModule.apiService.updateData(token, updateData, appVersion, appFlavour)
            }
        }
        val synced = DataUpdateHelper(dao, dvttaPreferences = app.preferences, apiService = editingMidFlight).syncUpdatedData()
        assertTrue(synced.toString(), synced is DataUpdateResult.Success)
        assertEquals("+5", league.handicaps.first { it.id == handicap.id }.handicap)
        assertEquals("+6", dao.handicapDao.getUpdatedHandicaps().first().single().handicap)
    }

    @Test
    fun explicitNullsInAResponseReadAsAbsent() {
        // Explicit JSON nulls decode to the same objects as missing fields. The response equals
        // DvttaResponse(false). The errors object, given as one object rather than a list, becomes
        // a one-entry list with the unknown error type and message and an empty timestamp.
        val gson = Gson()
        assertEquals(DvttaResponse(false), gson.fromJson("""{"success": null, "message": null}""", DvttaResponse::class.java))
        val update = gson.fromJson(
            """{"status": null, "timestamp": null, "user_id": null, "error_count": null, "error": null, "errors": {"error_type": null, "message": null}}""",
            DataUpdateData::class.java
        )
        assertEquals(DataUpdateData(errors = listOf(DataUpdateError(error_type = "unknown", message = "Unknown error", timestamp = ""))), update)
    }

    @Test
    fun emailAnInvoiceToThePlayer() = runBlocking {
        downloadAs("admin@dvtta.test", "admin123")
        val emailHelper = EmailHelper(app.dataRepository, app.preferences)

        // Invoice 4001 is sent to the given address, and the server's outbox records exactly that
        // one message.
        val sent = emailHelper.emailInvoice(4001, "admin@dvtta.test")

        assertTrue(sent.toString(), sent is EmailResult.Success)
        assertEquals(listOf(4001L), league.outbox.map { it.invoiceId })
        assertEquals("admin@dvtta.test", league.outbox.single().to)
        // The helper's own checks refuse a bad address before any call.
        assertEquals(EmailResult.Error("Invalid email address format: not-an-email"), emailHelper.emailInvoice(4001, "not-an-email"))
        // Both refusals come from the helper itself, which is why the outbox still holds only one
        // message afterwards.
        assertEquals(EmailResult.Error("Player email address is not available"), emailHelper.emailInvoice(4001, null))
        assertEquals(1, league.outbox.size)
    }

    @Test
    fun deleteAccountRemovesTheUserSoALaterLoginFails() = runBlocking {
        // This test only logs in and does no download, because deleting the account needs just the
        // token.
        app.logIn("grace@dvtta.test", "player123")

        assertTrue(app.dataRepository.deleteAccount().isSuccess)

        assertTrue(league.users.none { it.email == "grace@dvtta.test" })
        // app.logIn throws rather than returning a result, so the server's 401 arrives here as an
        // HttpException.
        val error = runCatching { app.logIn("grace@dvtta.test", "player123") }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun contactUsStoresTheMessage() = runBlocking {
        app.logIn("grace@dvtta.test", "player123")
        val request = ContactUsRequest(3, "grace@dvtta.test", "Grace Green", "Feedback", "Great app", "Android", "1.27.0")

        // The service is called directly, and the token is sent with a Bearer prefix.
        val response = app.dataRepository.apiService.contactUs("Bearer ${app.preferences.getToken()}", request)

        assertTrue(response.success)
        assertEquals(listOf("Great app"), league.contactMessages.map { it.comments })
    }

    @Test
    fun serverRefusalsAndHttpErrorsComeBackAsErrors() = runBlocking {
        // A refused upload keeps the rows unsent.
        downloadAs("grace@dvtta.test", "player123")
        val handicap = dao.handicapDao.getAllHandicaps().first().first()
        dao.handicapDao.updateHandicap(handicap.copy(handicap = "+9", updated = true))
        // The server refuses the upload made as Grace, a player, and the edited row keeps its
        // updated flag.
        val refused = app.dataUpdateHelper.syncUpdatedData()
        assertTrue(refused.toString(), refused is DataUpdateResult.Error)
        assertEquals(1, dao.handicapDao.getUpdatedHandicaps().first().size)

        // A stale token is an HTTP 401: each call reports it and changes nothing.
        app.preferences.saveToken("stale")
        assertTrue(app.dataRepository.downloadData().isFailure)
        assertTrue(app.dataRepository.deleteAccount().isFailure)
        assertTrue(app.dataUpdateHelper.syncUpdatedData() is DataUpdateResult.Error)
        // The failed delete left the account on the server.
        assertTrue(league.users.any { it.email == "grace@dvtta.test" })

        // No token at all stops before the network.
        app.preferences.clearToken()
        // downloadData reports the missing token as a failed Result and postResults as a
        // DataUpdateResult.Error, both with the same message.
        assertEquals("No authentication token available", app.dataRepository.downloadData().exceptionOrNull()?.message)
        assertEquals(DataUpdateResult.Error("No authentication token available"), app.dataRepository.postResults())
    }
}
