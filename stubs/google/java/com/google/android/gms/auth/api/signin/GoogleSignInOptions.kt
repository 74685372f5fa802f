// Stand-in for Google sign-in (play-services-auth): a sign-in service, not rebuilt. Only the
// members the app calls; see GoogleSignInClient for how an account is got.
package com.google.android.gms.auth.api.signin

/**
 * What a sign-in asks for. Without requestEmail the account carries no email.
 */
class GoogleSignInOptions private constructor(internal val requestsEmail: Boolean) {

    class Builder(options: GoogleSignInOptions) {
        private var requestsEmail = options.requestsEmail

        fun requestEmail(): Builder = apply { requestsEmail = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(requestsEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false)
    }
}
