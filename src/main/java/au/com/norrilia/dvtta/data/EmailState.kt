package au.com.norrilia.dvtta.data

/**
 * State class for email functionality
 */
data class EmailState(
    val successMessage: String? = null,
    val error: String? = null
)
