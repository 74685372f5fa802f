// Stand-in for Google sign-in (play-services-auth): a sign-in service, not rebuilt. Only the
// members the app calls.
package com.google.android.gms.auth.api.signin

/**
 * A signed-in account. The id token has the form stub-google-id-token:<email>, which the
 * stand-in league server accepts for that email. The stand-in knows no display name.
 */
class GoogleSignInAccount internal constructor(
    val email: String?,
    val displayName: String?,
    val idToken: String?
) {
    /**
     * The id token is always set; the real one needs requestIdToken.
     */
    internal constructor(email: String, options: GoogleSignInOptions) :
        this(if (options.requestsEmail) email else null, null, "stub-google-id-token:$email")
}
