/*
 * Sealed outcome of a data update, so a `when` over it covers only Success and Error, each
 * carrying a message.
 */
package au.com.norrilia.dvtta.network

sealed class DataUpdateResult {
    data class Success(val message: String) : DataUpdateResult()
    data class Error(val message: String) : DataUpdateResult()
}
