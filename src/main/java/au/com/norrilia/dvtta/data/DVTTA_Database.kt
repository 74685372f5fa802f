/*
 * Declares the Room database over the app's league tables and hands out one shared instance per
 * process. Each abstract accessor returns the DAO Room generates for it, so callers first get the
 * database from getDatabase and then call an accessor. The instance sits in a volatile companion
 * field and is built once under a lock. With schema version 8 and destructive fallback, a version
 * change without a matching migration drops and recreates the tables, losing stored rows.
 */
package au.com.norrilia.dvtta.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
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
import au.com.norrilia.dvtta.data.tables.*

@Database(
    entities = [
        User::class,
        AllPlayers::class,
        Handicap::class,
        Section::class,
        Competition::class,

        // Fixtures
        FixtureHead::class,
        FixtureDetail::class,
        FixtureHomePlayer::class,
        FixtureAwayPlayer::class,

        // Ladders
        PlayerLadder::class,
        TeamLadder::class,

        // Invoices
        Invoice::class,
        InvoiceDetail::class,
        InvoicePayment::class,

        // Results
        PlayerResults::class,
        TeamResults::class,

        // Finals
        FinalsPlayerRubber::class,
        FinalsPlayerGame::class,
        FinalsDoubles::class
    ],
    version = 8
)
/**
 * Being abstract, this class is implemented by the subclass Room generates, and getDatabase gets
 * that subclass from the builder.
 */
abstract class DVTTA_Database : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun playerLadderDao(): PlayerLadderDao
    // Returns InvoiceDao even though the accessor's name has a player prefix, so search by either
    // name.
    abstract fun playerInvoiceDao(): InvoiceDao
    abstract fun invoiceDetailDao(): InvoiceDetailDao
    abstract fun invoicePaymentDao(): InvoicePaymentDao
    abstract fun teamLadderDao(): TeamLadderDao
    abstract fun allPlayersDao(): AllPlayersDao
    abstract fun teamResultsDao(): TeamResultsDao
    abstract fun playerResultsDao(): PlayerResultsDao
    abstract fun fixtureHeadDao(): FixtureHeadDao
    abstract fun fixtureDetailDao(): FixtureDetailDao
    abstract fun fixtureHomePlayerDao(): FixtureHomePlayerDao
    abstract fun fixtureAwayPlayerDao(): FixtureAwayPlayerDao
    abstract fun competitionDao(): CompetitionDao
    abstract fun sectionDao(): SectionDao
    abstract fun handicapDao(): HandicapDao
    abstract fun finalsDoublesDao(): FinalsDoublesDao
    abstract fun finalsPlayerRubberDao(): FinalsPlayerRubberDao
    abstract fun finalsPlayerGameDao(): FinalsPlayerGameDao

    companion object {
        /**
         * Volatile makes the write from the building thread visible to threads that read the field
         * outside the lock, so the unlocked fast path sees a finished instance.
         */
        @Volatile
        private var INSTANCE: DVTTA_Database? = null

        /**
         * The first call creates or opens the file dvtta_database. Later calls return that same
         * object whatever context they pass.
         */
        fun getDatabase(context: Context): DVTTA_Database {
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock, so a thread that waited here reuses the database
                // built before it. The application context keeps the database from holding on to a
                // short-lived Activity.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    DVTTA_Database::class.java,
                    "dvtta_database"
                )
                .fallbackToDestructiveMigration()
                .build()
                // Stored before the lock is released, so later calls return on the fast path
                // without locking.
                INSTANCE = instance
                instance
            }
        }
    }
}
