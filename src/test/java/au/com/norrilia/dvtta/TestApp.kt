package au.com.norrilia.dvtta

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import au.com.norrilia.dvtta.data.DVTTA_Database
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences

/**
 * The app's objects, joined the way MainActivity joins them, on the app's own database. close()
 * also forgets the database singleton, so the next test opens its own fresh file.
 */
class TestApp(val context: Context = ApplicationProvider.getApplicationContext()) {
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

    fun close() {
        database.close()
        DVTTA_Database::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
