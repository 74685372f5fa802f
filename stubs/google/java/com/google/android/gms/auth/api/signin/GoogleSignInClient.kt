// Stand-in for Google sign-in (play-services-auth): a sign-in service, not rebuilt. Only the
// members the app calls. In place of Google's account chooser the user types the account's email.
package com.google.android.gms.auth.api.signin

import android.content.Context

/**
 * Signs an account in and out on this device; the signed-in email is kept in the app's shared
 * preferences, as the real service keeps its own.
 */
class GoogleSignInClient internal constructor(
    context: Context,
    private val options: GoogleSignInOptions
) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Signs in the account of email, which must look like an address (name@domain).
     */
    fun signIn(email: String): GoogleSignInAccount {
        val address = email.trim()
        require(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(address)) { "Not an email address: $email" }
        preferences.edit().putString(KEY_EMAIL, address).apply()
        return GoogleSignInAccount(address, options)
    }

    /**
     * Returns nothing; the real signOut returns a Task to wait on.
     */
    fun signOut() {
        preferences.edit().remove(KEY_EMAIL).apply()
    }

    internal companion object {
        private const val PREFERENCES = "google_sign_in_stand_in"
        private const val KEY_EMAIL = "email"

        fun signedInEmail(context: Context): String? =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_EMAIL, null)
    }
}
