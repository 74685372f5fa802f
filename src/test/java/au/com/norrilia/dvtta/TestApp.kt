package au.com.norrilia.dvtta

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import au.com.norrilia.dvtta.data.DVTTA_Database
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.network.DataRepository
import au.com.norrilia.dvtta.network.DataUpdateHelper
import au.com.norrilia.dvtta.network.LoginRequest
import au.com.norrilia.dvtta.network.NetworkModule

/**
 * The app's objects, joined the way MainActivity joins them, on the app's own database and the
 * stand-in league server (reset to its seed for each test). close() also forgets the database
 * singleton, so the next test opens its own fresh file.
 */
class TestApp(val context: Context = ApplicationProvider.getApplicationContext()) {
    init {
        LeagueTestServer.server.reset()
    }

    val database = DVTTA_Database.getDatabase(context)
    val preferences = DvttaPreferences(context)
    val daoProvider = DaoProvider(
        preferences,
        database.userDao(),
        database.allPlayersDao(),
        database.playerInvoiceDao(),
        database.invoiceDetailDao(),
        database.invoicePaymentDao(),
        database.fixtureHeadDao(),
        database.fixtureDetailDao(),
        database.fixtureHomePlayerDao(),
        database.fixtureAwayPlayerDao(),
        database.playerLadderDao(),
        database.teamLadderDao(),
        database.sectionDao(),
        database.competitionDao(),
        database.handicapDao(),
        database.playerResultsDao(),
        database.teamResultsDao(),
        database.finalsPlayerRubberDao(),
        database.finalsPlayerGameDao(),
        database.finalsDoublesDao(),
    )

    val dataUpdateHelper = DataUpdateHelper(daoProvider, dvttaPreferences = preferences, apiService = NetworkModule.apiService)
    val dataRepository = DataRepository(daoProvider, preferences, NetworkModule.apiService, dataUpdateHelper)

    /** Stores a session token for the user, as a login does. */
    suspend fun logIn(email: String, password: String) {
        preferences.saveToken(NetworkModule.apiService.login(LoginRequest(email, password)).data!!.token!!)
    }

    fun close() {
        database.close()
        DVTTA_Database::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
