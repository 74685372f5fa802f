/*
 * MainActivity builds the app's data layer once the first composition starts, then shows either a
 * login screen or the main screen. A single LaunchedEffect opens the database, preferences, DAO
 * provider, update helper and repository in turn. It then loads any stored current user into
 * UserConstants and asks the login view model to check stored authentication. If setup fails, a
 * dialog appears that can only close the activity. The login, profile and ladder view models are
 * built lazily on first access, and their factories read the lateinit fields, so they must not be
 * touched until setup has assigned those fields. After authentication the other view models are
 * created once and handed to MainScreen, and a logout event from the profile clears stored state
 * and finishes the activity.
 */
package au.com.norrilia.dvtta

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.data.DVTTA_Database
import au.com.norrilia.dvtta.data.DaoProvider
import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.UserConstants
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.data.tables.UserRoles
import au.com.norrilia.dvtta.network.DataRepository
import au.com.norrilia.dvtta.network.DataUpdateHelper
import au.com.norrilia.dvtta.network.NetworkModule
import au.com.norrilia.dvtta.ui.about.AboutViewModel
import au.com.norrilia.dvtta.ui.admin.AdminViewModel
import au.com.norrilia.dvtta.ui.dashboard.DashboardViewModel
import au.com.norrilia.dvtta.ui.fixtures.FixturesViewModel
import au.com.norrilia.dvtta.ui.ladder.LadderViewModel
import au.com.norrilia.dvtta.ui.login.LoginScreen
import au.com.norrilia.dvtta.ui.login.LoginViewModel
import au.com.norrilia.dvtta.ui.main.MainScreen
import au.com.norrilia.dvtta.ui.profile.UserProfileViewModel
import au.com.norrilia.dvtta.ui.shared.SelectSectionIdViewModel
import au.com.norrilia.dvtta.ui.stats.TableStatsViewModel
import au.com.norrilia.dvtta.ui.theme.DVTTATheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    /**
     * Assigned only inside the setup LaunchedEffect in onCreate. Reading any of these lateinit
     * fields before that throws UninitializedPropertyAccessException, including indirectly through
     * the lazy view model factories below.
     */
    private lateinit var database: DVTTA_Database
    private lateinit var dvttaPreferences: DvttaPreferences
    private lateinit var daoProvider: DaoProvider

    private lateinit var dataRepository: DataRepository
    private lateinit var dataUpdateHelper: DataUpdateHelper

    /**
     * Read from the user table once during setup. It stays null when no user is stored.
     */
    private var currentUser: User? = null
    /**
     * These view models are built with plain constructor calls rather than a ViewModelProvider, so
     * they live only as long as this activity instance. The isInitialized checks in the
     * authenticated branch stop recomposition from creating new ones each time.
     */
    private lateinit var aboutViewModel: AboutViewModel
    private lateinit var tableStatsViewModel: TableStatsViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var fixturesViewModel: FixturesViewModel
    private lateinit var sectionSelectorViewModel: SelectSectionIdViewModel
    private lateinit var adminViewModel: AdminViewModel

    /**
     * The factory runs only on the first access to loginViewModel, which happens inside setup
     * after daoProvider, dvttaPreferences and dataRepository are assigned. It builds only
     * LoginViewModel, and asking it for any other class throws.
     */
    private val loginViewModel: LoginViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
                    return LoginViewModel(
                        daoProvider.userDao,
                        dvttaPreferences,
                        dataRepository
                    ) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * The application context is passed in, so the retained view model does not keep a destroyed
     * activity.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(UserProfileViewModel::class.java)) {
                    return UserProfileViewModel(
                        daoProvider,
                        dataRepository,
                        dvttaPreferences,
                        applicationContext
                    ).apply {
                        // The chosen Su player is kept on the current user, so the header, the
                        // next download (su_player) and a restart all see it.
                        setOnPlayerSelectionChanged {
                            // Runs in the profile view model's own scope. It reads the stored
                            // current user and copies the selected player's id and full name onto
                            // it, and both become null when the selection is cleared. It then
                            // saves the user, pushes the updated values into UserConstants and
                            // reloads the profile. If no current user is stored, the coroutine
                            // returns without changing anything.
                            viewModelScope.launch {
                                val suPlayer = selectedPlayer.value
                                val user = daoProvider.userDao.getCurrentUser() ?: return@launch
                                val updated = user.copy(su_id = suPlayer?.id, su_name = suPlayer?.fullName)
                                daoProvider.userDao.updateUser(updated)
                                UserConstants.updateConstants(updated)
                                loadUserProfile()
                            }
                        }
                    } as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Same single-class factory pattern. The first access, and so the construction, happens when
     * MainScreen is composed in the authenticated branch.
     */
    private val ladderViewModel: LadderViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(LadderViewModel::class.java)) {
                    return LadderViewModel(
                        daoProvider,
                        dataRepository,
                        dvttaPreferences
                    ) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Returns true if any role equals ADMINISTRATOR or COMMITTEE, ignoring case. For example,
     * ["member", "Committee"] gives true, and an empty list gives false.
     */
    private fun isUserAdmin(roles: List<String>) : Boolean {
        return roles.any { it.equals(UserRoles.ADMINISTRATOR, ignoreCase = true) || it.equals(UserRoles.COMMITTEE, ignoreCase = true) }
    }

    /**
     * Returns true if any role is ADMINISTRATOR or the literal "editHandicaps", with case ignored,
     * so ["EDITHANDICAPS"] gives true.
     */
    private fun canEditHandicap(roles: List<String>) : Boolean {
        return roles.any { it.equals(UserRoles.ADMINISTRATOR, ignoreCase = true) || it.equals("editHandicaps", ignoreCase = true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off decor fitting lets the content draw behind the system bars, so the
        // composables are responsible for handling insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            DVTTATheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Initialize database in a LaunchedEffect
                    var databaseError by remember { mutableStateOf<String?>(null) }
                    // These remembered flags survive recomposition but not recreation of the
                    // activity. A recreated activity therefore runs the whole setup again.
                    var databaseInitialized by remember { mutableStateOf(false) }

                    // The key is the constant Unit, so this setup runs once each time this
                    // composition enters, not on every recomposition.
                    LaunchedEffect(Unit) {
                        try {
                            // Order matters here. Preferences must exist before the DaoProvider,
                            // and the update helper before the repository, because each later
                            // object takes the earlier ones as constructor arguments.
                            database = DVTTA_Database.getDatabase(this@MainActivity)
                            dvttaPreferences = DvttaPreferences(this@MainActivity)
                            daoProvider = DaoProvider(
                                dvttaPreferences,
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

                            dataUpdateHelper = DataUpdateHelper(
                                daoProvider,
                                dvttaPreferences = dvttaPreferences,
                                apiService = NetworkModule.apiService
                            )

                            dataRepository = DataRepository(
                                daoProvider,
                                dvttaPreferences,
                                NetworkModule.apiService,
                                dataUpdateHelper
                            )
                            // The flag is set before the user lookup and the authentication check
                            // have finished. This lets the content below compose as soon as the
                            // data layer objects exist. If a later step throws, databaseError is
                            // also set, and that hides the content again.
                            databaseInitialized = true

                            // Check for current user and apply their settings
                            currentUser = database.userDao().getCurrentUser()
                            // When no user is stored, UserConstants and the current player are
                            // left untouched.
                            currentUser?.let { user ->
                                UserConstants.updateConstants(user)
                                // Get the current player setting - get the player associated with this user's ID
                                val player = database.allPlayersDao().getPlayerByUserId(user.id).first()
                                if (player != null) {
                                    UserConstants.setCurrentPlayer(player)
                                }
                            }

                            // Check if user is already authenticated
                            loginViewModel.checkStoredAuthentication()
                        } catch (e: Exception) {
                            // This catches a failure from any step above, including the user
                            // lookup after the flag was already set. If the exception carries no
                            // message, the text ends with "null".
                            databaseError = "Failed to initialize database: ${e.message}"
                        }
                    }

                    // Show error dialog if database initialization failed
                    databaseError?.let { error ->
                        Dialog(onDismissRequest = { finish() }) {
                            // Dismissing the dialog and pressing the button both call finish(), so
                            // the app cannot go on without its data layer.
                            Card(
                                modifier = Modifier.fillMaxSize(0.8f),
                                colors = CardDefaults.cardColors(
                                    containerColor = MaterialTheme.colorScheme.surface
                                )
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = "Database Error",
                                        style = MaterialTheme.typography.headlineSmall,
                                        modifier = Modifier.padding(16.dp)
                                    )
                                    Text(
                                        text = error,
                                        style = MaterialTheme.typography.bodyMedium,
                                        modifier = Modifier.padding(horizontal = 16.dp)
                                    )
                                    // The weighted spacer takes the leftover height of the card,
                                    // which pushes the exit button to the bottom edge.
                                    Spacer(modifier = Modifier.weight(1f))
                                    Button(
                                        onClick = { finish() },
                                        modifier = Modifier
                                            .padding(16.dp)
                                            .align(Alignment.End)
                                    ) {
                                        ExitAppLabel()
                                    }
                                }
                            }
                        }
                    }

                    // Both conditions are needed because databaseInitialized stays true when a
                    // step after it throws.
                    if (databaseInitialized && databaseError == null) {
                        val uiState by loginViewModel.uiState.collectAsState()
                        // This is the first access to userProfileViewModel, which runs its
                        // factory. That is safe only because the enclosing check guarantees the
                        // lateinit fields are set.
                        val logoutEvent by userProfileViewModel.logoutEvent.collectAsState()

                        // Handle logout event
                        LaunchedEffect(logoutEvent) {
                            // The effect restarts whenever logoutEvent changes and acts only on
                            // true. The event is reset first, then the token, the login state and
                            // UserConstants are cleared before the activity closes.
                            if (logoutEvent) {
                                userProfileViewModel.resetLogoutEvent()
                                dvttaPreferences.clearToken()
                                loginViewModel.clearLoginState()
                                // Close the app when logging out
                                UserConstants.resetConstants()
                                finish()
                            }
                        }

                        // The main screen needs both a true authenticated flag and a non-null
                        // token id. Otherwise the login screen is shown.
                        if (uiState.isAuthenticated && uiState.tokenId != null) {
                            // Initialize ViewModels after authentication
                            if (!::fixturesViewModel.isInitialized) {
                                // Each view model is created only on the first authenticated
                                // composition and kept in its field afterwards, so recomposing
                                // this branch reuses the same instances.
                                fixturesViewModel = FixturesViewModel(
                                    daoProvider,
                                    dataRepository,
                                    dvttaPreferences,
                                    dataUpdateHelper
                                )
                            }
                            if (!::dashboardViewModel.isInitialized) {
                                dashboardViewModel = DashboardViewModel(daoProvider, dataRepository, dvttaPreferences)
                            }
                            if (!::tableStatsViewModel.isInitialized) {
                                tableStatsViewModel = TableStatsViewModel(daoProvider)
                            }
                            if (!::aboutViewModel.isInitialized) {
                                aboutViewModel = AboutViewModel(daoProvider, dvttaPreferences)
                            }
                            if (!::sectionSelectorViewModel.isInitialized) {
                                sectionSelectorViewModel = SelectSectionIdViewModel(daoProvider)
                            }
                            if (!::adminViewModel.isInitialized) {
                                // The admin invoice list's email helper is set up once, right
                                // after creation. By contrast, the profile's helper below is set
                                // up again on every recomposition of this branch.
                                adminViewModel = AdminViewModel(daoProvider)
                                // Initialize email helper after ViewModel is created
                                adminViewModel.invoiceListViewModel.initializeEmailHelper(
                                    dataRepository,
                                    dvttaPreferences
                                )
                            }
                            // Initialize email helper for the profile's invoice list view model
                            userProfileViewModel.invoiceListViewModel.initializeEmailHelper(
                                dataRepository,
                                dvttaPreferences
                            )
                            // Check User Roles
                            val userIsAdmin by UserConstants.isAdmin.collectAsState()
                            val allowEditHandicap by UserConstants.allowEditHandicap.collectAsState()

                            // userIsAdmin comes from the UserConstants flow, so a change to that
                            // flow recomposes MainScreen with the new value.
                            MainScreen(
                                sectionSelectorViewModel,
                                fixturesViewModel,
                                userProfileViewModel,
                                ladderViewModel,
                                dashboardViewModel,
                                aboutViewModel,
                                tableStatsViewModel,
                                adminViewModel,
                                userIsAdmin,
                            )
                        } else {
                            // Show login screen if not authenticated
                            LoginScreen(loginViewModel)
                        }
                    }
                }
            }
        }
    }
}
