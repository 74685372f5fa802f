/*
 * Test fixture that builds the app's data and network objects by hand. Order matters: Kotlin runs
 * the init block and the property initialisers in the order written. The server reset and the
 * counting disk executor are therefore in place before the database below is opened, so Room's
 * first queries are already counted. close() undoes the steps in turn: it unregisters the idling
 * resource, removes the executor delegate, closes the database and clears the singleton.
 */
package au.com.norrilia.dvtta

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import au.com.norrilia.dvtta.data.DVTTA_Database
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.network.DataRepository
import au.com.norrilia.dvtta.network.DataUpdateHelper
import au.com.norrilia.dvtta.network.LoginRequest
import au.com.norrilia.dvtta.network.NetworkModule
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's objects, joined the way MainActivity joins them, on the app's own database and the
 * stand-in league server (reset to its seed for each test). close() also forgets the database
 * singleton, so the next test opens its own fresh file.
 */
class TestApp(val context: Context = ApplicationProvider.getApplicationContext()) {
    /**
     * Room runs its queries on ArchTaskExecutor's disk pool, which Compose's waitForIdle does not
     * watch under Robolectric, so a click could land while a load was still to change the screen.
     * Counted here as an Espresso idling resource, which Robolectric's idle loop honours, every wait
     * also waits for those queries and for what they hand back to the main thread.
     */
    private val dbQueries = object : IdlingResource {
        // Counts disk tasks queued but not yet finished; the resource is idle only at zero.
        val running = AtomicInteger()
        // Volatile because the test side sets the callback while the disk threads read it when the
        // count reaches zero.
        @Volatile var onIdle: IdlingResource.ResourceCallback? = null
        override fun getName() = "database queries"
        override fun isIdleNow() = running.get() == 0
        override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) { onIdle = callback }
    }

    init {
        // Touching LeagueTestServer here also starts it on first use and sets the base URL
        // property, before NetworkModule is read further down.
        LeagueTestServer.server.reset()
        // setDelegate replaces the executor for the whole process, and it stays until close() sets
        // it back to null.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) {
                // Counted before the hand-off, so the resource reads busy from the moment a task
                // is queued, not only once it runs.
                dbQueries.running.incrementAndGet()
                super.executeOnDiskIO {
                    // finally keeps the count right even when a query throws. Only the drop to
                    // zero notifies: with two tasks queued the count is 2, the first finishing
                    // leaves 1 with no call, and the second reaching 0 calls onTransitionToIdle.
                    try { runnable.run() } finally { if (dbQueries.running.decrementAndGet() == 0) dbQueries.onIdle?.onTransitionToIdle() }
                }
            }
        })
        IdlingRegistry.getInstance().register(dbQueries)
    }

    /**
     * Opened after the init block, so Room's disk work already goes through the counting delegate.
     */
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

    /**
     * Both use NetworkModule.apiService, whose base URL comes from the property set by
     * LeagueTestServer.
     */
    val dataUpdateHelper = DataUpdateHelper(daoProvider, dvttaPreferences = preferences, apiService = NetworkModule.apiService)
    val dataRepository = DataRepository(daoProvider, preferences, NetworkModule.apiService, dataUpdateHelper)

    /** Stores a session token for the user, as a login does. */
    suspend fun logIn(email: String, password: String) {
        // Makes a real login call to the test server. The !! operators turn a reply with no data
        // or no token into a NullPointerException, failing the test at once.
        preferences.saveToken(NetworkModule.apiService.login(LoginRequest(email, password)).data!!.token!!)
    }

    fun close() {
        IdlingRegistry.getInstance().unregister(dbQueries)
        // A null delegate puts ArchTaskExecutor back on its default executor.
        ArchTaskExecutor.getInstance().setDelegate(null)
        database.close()
        // Reflection clears the static INSTANCE field on DVTTA_Database, so the next getDatabase
        // builds a new instance instead of returning this closed one.
        DVTTA_Database::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
