// Stand-in for Google sign-in (play-services-auth): a sign-in service, not rebuilt. Only the
// members the app calls.
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context, options)

    /**
     * The account signed in last on this device and not signed out, else the one that the system
     * property dvtta.googleAccount names, else null.
     */
    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        val email = GoogleSignInClient.signedInEmail(context) ?: System.getProperty("dvtta.googleAccount")
        // Always asks for email; the real account reflects the options of its own sign-in.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        return email?.let { GoogleSignInAccount(it, options) }
    }
}
