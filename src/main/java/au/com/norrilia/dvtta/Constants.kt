package au.com.norrilia.dvtta

import androidx.compose.ui.graphics.Color

object Constants {
    // Server configuration
    val SERVER_NAME: String
        get() = if (Debug.IS_DEBUG_MODE) "STAGING" else "LEAGUE"
    const val API_VERSION = "1.1"
    
    // Base URLs
    const val DEBUG_BASE_URL = "http://staging.example"
    const val PRODUCTION_BASE_URL = "https://league.example"
    
    /**
     * Reads the same flag as SERVER_NAME, so the server name and the URL always match. The system
     * property dvtta.baseUrl, when set, points the app at another server (the stand-in on this
     * machine).
     */
    val BASE_URL: String
        get() = System.getProperty("dvtta.baseUrl")
            ?: if (Debug.IS_DEBUG_MODE) DEBUG_BASE_URL else PRODUCTION_BASE_URL
    
    // Debug configuration
    object Debug {
        val IS_DEBUG_MODE = false
        const val ENABLE_TEST_MODE_NAMES = false
        const val ENABLE_CLEARTEXT_TRAFFIC = true
        const val ENABLE_NETWORK_LOGGING = false
        
        // Debug logging flags
        const val ENABLE_DEBUG_LOGS = false
        const val ENABLE_HTML_DEBUG = false
        const val ENABLE_DEBUG_DIALOG = false
        
        val DEBUG_HEADING_COLOR = Color.Red
    }
    
    // UI Constants
    const val ERROR_DISPLAY_TIME_MS = 15000L
    /**
     * Both values are in milliseconds: errors show for 15 seconds, successes for 5.
     */
    const val SUCCESS_DISPLAY_TIME_MS = 5000L
}
