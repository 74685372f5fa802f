/*
 * Wraps one private SharedPreferences file that holds the user's last email, auth token, user
 * name, login method and last download time. Each value has its own save, get and clear method,
 * and getters return null when the key is absent. Every write goes through apply, which updates
 * the in-memory copy at once and writes the file in the background.
 */
package au.com.norrilia.dvtta.data

import android.content.Context
import android.content.SharedPreferences

class DvttaPreferences(context: Context) {
    /**
     * Opened once per instance in private mode, and every method shares this single handle.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "DvttaPreferences"

        private const val PREF_NAME = "user_preferences"
        private const val KEY_LAST_EMAIL = "last_email"
        private const val KEY_TOKEN = "auth_token"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_LOGIN_METHOD = "login_method"
        private const val KEY_LAST_DOWNLOAD_DATE = "last_download_date"

    }

    fun saveLastEmail(email: String) {
        sharedPreferences.edit().putString(KEY_LAST_EMAIL, email).apply()
    }

    fun getLastEmail(): String? = sharedPreferences.getString(KEY_LAST_EMAIL, null)

    fun clearLastEmail(){
        sharedPreferences.edit().remove(KEY_LAST_EMAIL).apply()
    }

    fun saveToken(token: String) {
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply()
    }

    fun getToken(): String? = sharedPreferences.getString(KEY_TOKEN, null)

    fun clearToken(){
        sharedPreferences.edit().remove(KEY_TOKEN).apply()
    }


    fun saveUserName(userName: String){
        sharedPreferences.edit().putString(KEY_USER_NAME, userName).apply()
    }

    fun getUserName(): String? = sharedPreferences.getString(KEY_USER_NAME, null)

    fun clearUserName() {
        sharedPreferences.edit().remove(KEY_USER_NAME).apply()
    }

    /**
     * Removes the five known keys in one batched edit and leaves any other keys in the file
     * untouched; DaoProvider.clearAllTables calls this.
     */
    fun clearAllUserData() {
        sharedPreferences.edit().apply {
            remove(KEY_LAST_EMAIL)
            remove(KEY_TOKEN)
            remove(KEY_USER_NAME)
            remove(KEY_LOGIN_METHOD)
            remove(KEY_LAST_DOWNLOAD_DATE)
        }.apply()
    }

    /**
     * Unlike clearAllUserData, this empties the whole file, including keys this class does not
     * define.
     */
    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }


    fun saveLoginMethod(method: String) {
        sharedPreferences.edit().putString(KEY_LOGIN_METHOD, method).apply()
    }

    fun getLoginMethod(): String? = sharedPreferences.getString(KEY_LOGIN_METHOD, null)

    fun clearLoginMethod() {
        sharedPreferences.edit().remove(KEY_LOGIN_METHOD).apply()
    }

    fun saveLastDownloadDate(timestamp: Long) {
        sharedPreferences.edit().putLong(KEY_LAST_DOWNLOAD_DATE, timestamp).apply()
    }

    /**
     * An absent key and a stored -1 both come back as null; for example, saveLastDownloadDate(-1L)
     * followed by this call returns null.
     */
    fun getLastDownloadDate(): Long? {
        // -1 marks that no download date has been stored
        val timestamp = sharedPreferences.getLong(KEY_LAST_DOWNLOAD_DATE, -1L)
        return if (timestamp != -1L) timestamp else null
    }
}
