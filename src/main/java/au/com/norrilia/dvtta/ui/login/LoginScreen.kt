/*
 * Renders the login form from LoginViewModel's uiState and sends every typed value and button
 * press back to it. Email and password login calls login, which uses the fields held in state.
 * Google sign-in first takes the device's last signed-in account; when there is none, a dialog
 * asks for a Google email. Either way, the account's id token, email and display name go to
 * googleLogin. While isDownloading is true the form is replaced by the download status and
 * progress, and while isLoading is true the buttons give way to a spinner.
 */
package au.com.norrilia.dvtta.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import au.com.norrilia.dvtta.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Email and password login, or Google sign-in. While the first download after a login runs,
 * only its progress is shown.
 */
@Composable
fun LoginScreen(loginViewModel: LoginViewModel) {
    val uiState by loginViewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Remembered so the client is built once while this screen stays composed. requestEmail asks
    // for the account email, which loginWithGoogle needs.
    val googleSignInClient = remember {
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        )
    }
    // The Google account prompt opens when this device has no signed-in Google account.
    var askGoogleAccount by remember { mutableStateOf(false) }

    // Both Google paths end here. An account without an id token or an email never reaches
    // googleLogin and sets an error instead.
    fun loginWithGoogle(account: GoogleSignInAccount) {
        val idToken = account.idToken
        val email = account.email
        if (idToken != null && email != null) {
            // A missing display name is sent as an empty string.
            loginViewModel.googleLogin(idToken, email, account.displayName ?: "")
        } else {
            loginViewModel.setError("Google sign-in did not give an email and id token")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)

        // downloadProgress is treated as a percentage. Dividing by 100f gives the 0 to 1 fraction
        // the bar takes, so 45 becomes 0.45.
        if (uiState.isDownloading) {
            Text(text = uiState.downloadStatus ?: "")
            LinearProgressIndicator(
                progress = { uiState.downloadProgress / 100f },
                modifier = Modifier.fillMaxWidth()
            )
            Text(text = "${uiState.downloadProgress}%")
        } else {
            // Shown after a Google attempt for an account that has to log in with its password.
            if (uiState.isPasswordRequired) {
                Text(
                    text = "${uiState.passwordEmail} logs in with a password, not Google.",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Both fields are controlled: each keystroke goes to the view model, and the shown
            // text is whatever uiState holds.
            OutlinedTextField(
                value = uiState.email,
                onValueChange = loginViewModel::updateEmail,
                label = { Text("Email") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = uiState.password,
                onValueChange = loginViewModel::updatePassword,
                label = { Text("Password") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth()
            )

            // The error stays until Dismiss calls clearError or a later call replaces it.
            uiState.error?.let { error ->
                Text(text = error, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = loginViewModel::clearError) { Text("Dismiss") }
            }

            // While loading, both buttons are replaced by the spinner, so neither login path can
            // be started again.
            if (uiState.isLoading) {
                CircularProgressIndicator()
            } else {
                Button(onClick = loginViewModel::login, modifier = Modifier.fillMaxWidth()) {
                    Text("Log in")
                }
                // Uses the device's last signed-in account without a prompt when there is one;
                // otherwise it opens the email dialog below.
                OutlinedButton(
                    onClick = {
                        val account = GoogleSignIn.getLastSignedInAccount(context)
                        if (account != null) loginWithGoogle(account) else askGoogleAccount = true
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Sign in with Google")
                }
            }
        }
    }

    // The typed email is remembered only while the dialog is shown, so it starts empty each time
    // the dialog opens.
    if (askGoogleAccount) {
        var googleEmail by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { askGoogleAccount = false },
            title = { Text("Google account") },
            text = {
                OutlinedTextField(
                    value = googleEmail,
                    onValueChange = { googleEmail = it },
                    label = { Text("Google email") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    askGoogleAccount = false
                    try {
                        // The dialog is already closed by this point. Any exception here,
                        // including one from loginWithGoogle, becomes the login error with its
                        // message.
                        loginWithGoogle(googleSignInClient.signIn(googleEmail))
                    } catch (e: Exception) {
                        loginViewModel.setError("Google sign-in failed: ${e.message}")
                    }
                }) { Text("Sign in") }
            },
            dismissButton = { TextButton(onClick = { askGoogleAccount = false }) { Text("Cancel") } }
        )
    }
}
