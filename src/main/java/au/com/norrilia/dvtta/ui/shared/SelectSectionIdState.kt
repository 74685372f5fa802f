package au.com.norrilia.dvtta.ui.shared

import au.com.norrilia.dvtta.data.tables.Competition
import au.com.norrilia.dvtta.data.tables.Section

// Define a data class called SelectSectionIdState
// This class represents the state for selecting a section ID
data class SelectSectionIdState(
    // List<Competition> represents a list of competitions
    // Initialized as an empty list
    val competitions: List<Competition> = emptyList(),

    // List<Section> represents a list of sections
    // Initialized as an empty list
    val sections: List<Section> = emptyList(),

    // Long? represents a nullable Long value for the selected competition ID
    // Initialized as null
    val selectedCompId: Long? = null,

    // Long? represents a nullable Long value for the selected section ID
    // Initialized as null
    val selectedSectionId: Long? = null,

    // List<Int> represents a list of user section IDs
    // Initialized as an empty list
    val userSectionIds: List<Int> = emptyList(),

    // String? represents a nullable String value for any error message
    // Initialized as null
    val error: String? = null
)
