/*
 * Gathers row counts for a fixed list of tables, plus a tally of handicaps per section, and
 * publishes them through one state flow. Loading starts in viewModelScope when the object is built
 * and again on refresh. Each count runs through measureTableCount, which logs the failing table
 * and rethrows, so the outer catch turns any failure into an errorMessage and clears isLoading.
 * Handicap rows load only when the details panel is switched on. Every update copies the current
 * state, so fields not named in a copy keep their earlier values.
 */
package au.com.norrilia.dvtta.ui.stats

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.data.DaoProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TableStatsViewModel(private val daoProvider: DaoProvider) : ViewModel() {
    
    /**
     * Only this class writes the state; observers get the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(TableStatsUiState())
    val uiState: StateFlow<TableStatsUiState> = _uiState.asStateFlow()
    
    companion object {
        private const val TAG = "TableStatsViewModel"
    }
    
    init {
        loadTableStats()
    }
    
    private fun loadTableStats() {
        viewModelScope.launch {
            try {
                // mutableMapOf keeps insertion order, so the counts reach the UI in the order the
                // tables are queried below.
                val tableCounts = mutableMapOf<String, Int>()
                
                // Load counts for each table
                measureTableCount("Users") { 
                    tableCounts["Users"] = daoProvider.userDao.getUserCount() 
                }
                measureTableCount("All Players") { 
                    tableCounts["All Players"] = daoProvider.allPlayersDao.getAllPlayersCount() 
                }
                measureTableCount("Competitions") { 
                    tableCounts["Competitions"] = daoProvider.competitionDao.getCompetitionCount() 
                }
                measureTableCount("Sections") { 
                    tableCounts["Sections"] = daoProvider.sectionDao.getSectionCount() 
                }
                measureTableCount("Fixture Headers") { 
                    tableCounts["Fixture Headers"] = daoProvider.fixtureHeadDao.getFixtureHeadCount() 
                }
                measureTableCount("Fixture Details") { 
                    tableCounts["Fixture Details"] = daoProvider.fixtureDetailDao.getFixtureDetailCount() 
                }
                measureTableCount("Home Players") { 
                    tableCounts["Home Players"] = daoProvider.fixtureHomePlayerDao.getFixtureHomePlayerCount() 
                }
                measureTableCount("Away Players") { 
                    tableCounts["Away Players"] = daoProvider.fixtureAwayPlayerDao.getFixtureAwayPlayerCount() 
                }
                measureTableCount("Player Ladder") { 
                    tableCounts["Player Ladder"] = daoProvider.playerLadderDao.getPlayerLadderCount() 
                }
                measureTableCount("Team Ladder") { 
                    tableCounts["Team Ladder"] = daoProvider.teamLadderDao.getTeamLadderCount() 
                }
                measureTableCount("Player Invoices") { 
                    tableCounts["Player Invoices"] = daoProvider.invoiceDao.getInvoiceCount() 
                }
                measureTableCount("Invoice Details") { 
                    tableCounts["Invoice Details"] = daoProvider.invoiceDetailDao.getInvoiceDetailCount() 
                }
                measureTableCount("Invoice Payments") { 
                    tableCounts["Invoice Payments"] = daoProvider.invoicePaymentDao.getPaymentCount() 
                }
                measureTableCount("Handicaps") { 
                    tableCounts["Handicaps"] = daoProvider.handicapDao.getHandicapCount() 
                }
                
                // Load section information
                val sections = daoProvider.sectionDao.getAllSections().first()
                // Every loaded section is seeded with 0, so a section with no handicaps still
                // shows up with a zero count.
                val sectionCounts = mutableMapOf<Long, Int>()
                sections.forEach { section ->
                    sectionCounts[section.ID] = 0
                }
                
                // Get handicap counts per section
                val handicaps = daoProvider.handicapDao.getAllHandicaps().first()
                handicaps.forEach { handicap ->
                    sectionCounts[handicap.sectionID] = (sectionCounts[handicap.sectionID] ?: 0) + 1
                }
                
                // All loaded values are written in one copy, so observers never see counts without
                // their matching sections.
                _uiState.value = _uiState.value.copy(
                    tableCounts = tableCounts,
                    handicapCountsBySection = sectionCounts,
                    sections = sections,
                    isLoading = false
                )
                
            } catch (e: Exception) {
                Log.e(TAG, "Error loading table stats", e)
                // On failure, tableCounts and sections keep whatever values the state already
                // held.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    errorMessage = "Error loading table stats: ${e.message}"
                )
            }
        }
    }
    
    /**
     * Rethrowing after logging means the first failing count skips all later queries and goes
     * straight to the catch in loadTableStats.
     */
    private suspend fun measureTableCount(tableName: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Log.e(TAG, "Error counting $tableName", e)
            throw e
        }
    }
    
    fun refresh() {
        // isLoading is raised before the new launch, so the screen shows loading until that load
        // sets it back to false.
        _uiState.value = _uiState.value.copy(isLoading = true)
        loadTableStats()
    }
    
    fun toggleHandicapDetails() {
        val currentState = _uiState.value
        _uiState.value = currentState.copy(
            showHandicapDetails = !currentState.showHandicapDetails
        )
        
        // currentState holds the value from before the toggle, so false here means the panel has
        // just been opened; each opening reloads the handicaps, and closing loads nothing.
        if (!currentState.showHandicapDetails) {
            loadHandicapDetails()
        }
    }
    
    private fun loadHandicapDetails() {
        viewModelScope.launch {
            try {
                val handicaps = daoProvider.handicapDao.getAllHandicaps().first()
                // The full handicap list is kept apart from the per-section counts that
                // loadTableStats builds.
                _uiState.value = _uiState.value.copy(handicaps = handicaps)
            } catch (e: Exception) {
                Log.e(TAG, "Error loading handicap details", e)
                _uiState.value = _uiState.value.copy(
                    errorMessage = "Error loading handicap details: ${e.message}"
                )
            }
        }
    }
}
