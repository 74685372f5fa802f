/*
 * Holds an optional success message and error text, both null by default, meaning neither is set.
 */
package au.com.norrilia.dvtta.network

data class DataUpdateState(
    val successMessage: String? = null,
    val error: String? = null,
)
