/*
 * Pairs a field name with the validation messages reported for it.
 */
package au.com.norrilia.dvtta.network

data class ValidationError(
    val field: String,
    val messages: List<String>
)
