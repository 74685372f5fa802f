package au.com.norrilia.dvtta.ui.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.norrilia.dvtta.data.DaoProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * ViewModel for selecting a competition and a section
 * This ViewModel manages the state for selecting competitions and sections
 */
class SelectSectionIdViewModel(
    private val daoProvider: DaoProvider
) : ViewModel() {

    private val _uiState = MutableStateFlow(SelectSectionIdState())
    val uiState: StateFlow<SelectSectionIdState> = _uiState.asStateFlow()

    // The one collector of the selected competition's sections. Starting another cancels it, so
    // the sections of an earlier competition no longer overwrite the selection.
    private var sectionsJob: Job? = null

    // The one competitions collector. A refresh or a fallback load replaces it instead of adding
    // another.
    private var loadJob: Job? = null

    init {
        loadData()
    }

    /**
     * Load competitions and sections data
     */
    private fun loadData() {
        // A new competitions list cancels the sections collect started for the previous one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // Load competitions
                daoProvider.competitionDao.getAllCompetitions().collectLatest { competitions ->
                    val selectedCompId = _uiState.value.selectedCompId ?: competitions.firstOrNull()?.CID
                    
                    // With no stored selection and no competitions, nothing is published and the
                    // state keeps its earlier lists.
                    if (selectedCompId != null) {
                        sectionsJob?.cancel()
                        sectionsJob = currentCoroutineContext().job
                        // Load sections for the selected competition
                        daoProvider.sectionDao.getSectionsByCompetition(selectedCompId).collect { sections ->
                            // Determine the section to select
                            val sectionToSelect = when {
                                // If user has section assignments, prefer those,
                                // then the current selection if it exists in this competition
                                _uiState.value.userSectionIds.isNotEmpty() -> {
                                    // Only the first assigned section counts. It is widened to
                                    // Long to compare with section IDs, so [7, 9] looks for 7L.
                                    val userSectionId = _uiState.value.userSectionIds.first().toLong()
                                    val currentSelectionId = _uiState.value.selectedSectionId
                                    // An assigned section in this competition wins over the
                                    // current selection. If neither is present, the first section
                                    // is used.
                                    if (sections.any { it.ID == userSectionId }) userSectionId
                                    else if (currentSelectionId != null && sections.any { it.ID == currentSelectionId }) currentSelectionId
                                    else null
                                }
                                // Fall back to current selection
                                _uiState.value.selectedSectionId != null -> _uiState.value.selectedSectionId
                                // Default to first available section
                                else -> null 
                            } ?: sections.firstOrNull()?.ID

                            // Copying the current value keeps userSectionIds, which this loader
                            // never sets.
                            _uiState.value = _uiState.value.copy(
                                competitions = competitions,
                                sections = sections,
                                selectedCompId = selectedCompId,
                                selectedSectionId = sectionToSelect,
                                error = null
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                _uiState.value = _uiState.value.copy(
                    error = "Error loading data: ${e.message}"
                )
            }
        }
    }

    /**
     * Update the selected competition ID
     */
    fun setSelectedCompId(compId: Long) {
        // This collector replaces the one of the competition shown before.
        sectionsJob?.cancel()
        sectionsJob = viewModelScope.launch {
            try {
                // Load sections for the new competition
                daoProvider.sectionDao.getSectionsByCompetition(compId).collect { sections ->
                    val sectionToSelect = when {
                        _uiState.value.userSectionIds.isNotEmpty() -> {
                            val userSectionId = _uiState.value.userSectionIds.first().toLong()
                            // Unlike loadData, the current selection is not kept here. Without a
                            // matching assigned section, the first section is chosen.
                            if (sections.any { it.ID == userSectionId }) userSectionId else null
                        }
                        else -> null
                    } ?: sections.firstOrNull()?.ID
                    
                    // Sections loaded, so a previous error no longer holds.
                    _uiState.value = _uiState.value.copy(
                        sections = sections,
                        selectedCompId = compId,
                        selectedSectionId = sectionToSelect,
                        error = null
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                _uiState.value = _uiState.value.copy(
                    error = "Error loading sections: ${e.message}"
                )
            }
        }
    }

    /**
     * Update the selected section ID
     */
    fun setSelectedSectionId(sectionId: Long) {
        // The ID is not checked against the loaded sections.
        _uiState.value = _uiState.value.copy(selectedSectionId = sectionId)
    }

    /**
     * Set the user's assigned section IDs
     * This should be called when the user's section access is determined
     */
    fun setUserSectionIds(userSectionIds: List<Int>) {
        // This is stored before the lookup starts, so the section choice in the loaders can see
        // it.
        _uiState.value = _uiState.value.copy(userSectionIds = userSectionIds)
        
        // If user has assigned sections, ensure we're showing their competition
        if (userSectionIds.isNotEmpty()) {
            // An empty list skips the lookup, where first() would throw.
            findAndSwitchToUserCompetition(userSectionIds)
        }
    }
    
    /**
     * Find the competition that contains the user's assigned section and switch to it
     */
    private fun findAndSwitchToUserCompetition(userSectionIds: List<Int>) {
        viewModelScope.launch {
            try {
                val firstUserSectionId = userSectionIds.first().toLong()
                // Find the competition that contains this section
                val competitionId = daoProvider.sectionDao.getCompetitionIdBySectionId(firstUserSectionId)
                
                // A null result falls back to loadData, which keeps any current competition
                // selection.
                if (competitionId != null) {
                    setSelectedCompId(competitionId)
                } else {
                    // If we can't find the specific section's competition, try loading all data
                    loadData()
                }
            } catch (e: Exception) {
                // If there's an error, fall back to loading all data
                loadData()
            }
        }
    }

    /**
     * Refresh the data
     */
    fun refresh() {
        // The new competitions collector replaces the running one.
        loadData()
    }
}
