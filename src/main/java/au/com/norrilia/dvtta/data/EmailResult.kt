package au.com.norrilia.dvtta.data

/**
 * Sealed class representing the result of an email operation
 */
sealed class EmailResult {
    /**
     * Both variants carry a message; setEmailState maps each to one field.
     */
    data class Success(val message: String) : EmailResult()
    data class Error(val message: String) : EmailResult()
}
