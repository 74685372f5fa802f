/*
 * Drives a login screen by keeping one LoginUiState in a StateFlow that the UI observes and
 * replacing it through copy on every change. Email/password and Google sign-in both send a request
 * and pass the reply to handleLoginResponse. On success it saves the token, user name and login
 * method, replaces the stored user row and runs the repository's data download before marking the
 * session authenticated. checkStoredAuthentication restores a saved session at once and then
 * checks the token in the background, clearing it if the check fails. Download progress from the
 * repository reaches the state only while a download started here is running.
 */
package au.com.norrilia.dvtta.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.norrilia.dvtta.data.DvttaPreferences
import au.com.norrilia.dvtta.data.dao.UserDao
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.network.DataRepository
import au.com.norrilia.dvtta.network.LoginRequest
import au.com.norrilia.dvtta.network.LoginResponse
import au.com.norrilia.dvtta.network.NetworkModule

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val userDao: UserDao,
    private val dvttaPreferences: DvttaPreferences,
    private val dataRepository: DataRepository
) : ViewModel() {
    /**
     * Only this class writes the state; callers get the read-only view below, so every change goes
     * through these methods.
     */
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    init {
        // Runs before the progress collector starts, so a saved email is already in the state when
        // the screen first reads it.
        loadLastEmail()
        // Observe download progress
        viewModelScope.launch {
            dataRepository.downloadProgress.collect { progress ->
                if (_uiState.value.isDownloading) {
                    _uiState.value = _uiState.value.copy(downloadProgress = progress)
                }
            }
        }
    }

    private fun loadLastEmail() {
        val lastEmail = dvttaPreferences.getLastEmail()
        if (lastEmail != null) {
            _uiState.value = _uiState.value.copy(email = lastEmail)
        }
    }

    /**
     * Editing either field clears isPasswordRequired and passwordEmail, which dismisses the
     * password prompt set after a provider mismatch.
     */
    fun updateEmail(email: String) {
        _uiState.value = _uiState.value.copy(
            email = email,
            isPasswordRequired = false,
            passwordEmail = null
        )
    }

    fun updatePassword(password: String) {
        _uiState.value = _uiState.value.copy(
            password = password,
            isPasswordRequired = false,
            passwordEmail = null
        )
    }

    /**
     * For an HTTP error it reads the JSON error body and prefers a non-blank data.error, then the
     * top-level message, then the default. A body with data.error "Locked" gives "Locked". A body
     * with an empty data.error and message "Bad" gives "Bad". A body that cannot be parsed gives
     * the default.
     */
    private fun extractErrorMessageFromException(
        e: Exception,
        defaultMessage: String
    ): String {
        return when (e) {
            is retrofit2.HttpException -> {
                // Try to parse error response body
                val errorBody = e.response()?.errorBody()?.let { body ->
                    try {
                        val bodyString = body.string()
                        val gson = com.google.gson.Gson()
                        val jsonObject = gson.fromJson(bodyString, com.google.gson.JsonObject::class.java)
                        val data = jsonObject.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
                        // asString throws on a nested object or array; that lands in the catch
                        // below and yields the default.
                        val errorFromData = data?.get("error")?.takeUnless { it.isJsonNull }?.asString
                        if (!errorFromData.isNullOrBlank()) {
                            errorFromData
                        } else {
                            jsonObject.get("message")?.takeUnless { it.isJsonNull }?.asString ?: defaultMessage
                        }
                    } catch (ex: Exception) {
                        android.util.Log.e("LoginViewModel", "Failed to parse error response: ${ex.message}")
                        defaultMessage
                    }
                }
                // Null here means there was no response or no error body to read.
                errorBody ?: defaultMessage
            }
            else -> {
                // For other exceptions, check if it's a 401 error
                if (e.message?.contains("401", ignoreCase = true) == true) {
                    defaultMessage
                } else {
                    "Network error: ${e.message ?: "Unable to connect to server"}"
                }
            }
        }
    }

    fun login() {
        val email = _uiState.value.email
        val password = _uiState.value.password

        // Blank fields stop the attempt here, so no request is sent and isLoading stays unchanged.
        if (email.isBlank() || password.isBlank()) {
            _uiState.value = _uiState.value.copy(
                error = "Email and password are required"
            )
            return
        }

        // Any previous error is cleared so it does not linger while the new request runs, and an
        // earlier Google attempt no longer counts: this login is by email.
        _uiState.value = _uiState.value.copy(isLoading = true, error = null, isGoogleLogin = false)

        viewModelScope.launch {
            try {
                val request = LoginRequest(
                    email = email,
                    password = password
                )

                // A non-success HTTP status from this Retrofit call arrives as an HttpException in
                // the catch below, not as a response object.
                val response = NetworkModule.apiService.login(request)
                handleLoginResponse(response, email)
            } catch (e: Exception) {
                android.util.Log.e("LoginViewModel", "Login error", e)

                val errorMessage = extractErrorMessageFromException(
                    e,
                    "Login failed. Please check your email and password."
                )

                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = errorMessage
                )
            }
        }
    }

    fun googleLogin(idToken: String, email: String, name: String) {
        // isGoogleLogin is read later by handleLoginResponse, both to detect a provider mismatch
        // and to record the login method.
        _uiState.value = _uiState.value.copy(isLoading = true, error = null, isGoogleLogin = true)
        android.util.Log.d("LoginViewModel", "Starting Google login with email: $email")
        viewModelScope.launch {
            try {
                android.util.Log.d("LoginViewModel", "Sending Google login request with idToken length: ${idToken.length}")

                val response = NetworkModule.apiService.googleLogin(
                    "google",
                    idToken,
                    email
                )

                android.util.Log.d("LoginViewModel", "Google login response received - Success: ${response.success}, Message: ${response.message}")
                if (!response.success) {
                    android.util.Log.e("LoginViewModel", "Google login failed - Message: ${response.message}, Data: ${response.data}")
                }
                handleLoginResponse(response, email)
            } catch (e: Exception) {
                android.util.Log.e("LoginViewModel", "Google login error", e)

                val errorMessage = extractErrorMessageFromException(
                    e,
                    "Google login failed. Please check your credentials."
                )

                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = errorMessage
                )
            }
        }
    }

    /**
     * Decides success or failure from the reply, then on success persists the session and runs the
     * download in the same coroutine, so the caller's launch finishes only after the download
     * ends.
     */
    private suspend fun handleLoginResponse(response: LoginResponse, email: String) {
        // Debug: Log the complete response
        android.util.Log.d("LoginViewModel", "Login Response:")
        android.util.Log.d("LoginViewModel", "Success: ${response.success}")
        android.util.Log.d("LoginViewModel", "Message: ${response.message}")
        android.util.Log.d("LoginViewModel", "Data: ${response.data}")
        response.data?.let { data ->
            android.util.Log.d("LoginViewModel", "Token received: ${data.token != null}")
            android.util.Log.d("LoginViewModel", "User Name: ${data.user_name}")
            android.util.Log.d("LoginViewModel", "Role: ${data.role}")
            android.util.Log.d("LoginViewModel", "Error: ${data.error}")
        }

        // Check for error - either response.success is false, or data.error exists, or no token
        val errorMessage = when {
            // The first matching case wins. success=false gives the server message even when a
            // token is present; success=true with data.error "X" gives "X"; success=true with no
            // error and no token gives the no-token message.
            !response.success -> response.message ?: "Login failed"
            response.data?.error != null -> response.data.error
            response.data?.token == null -> "Login failed: No token received"
            else -> null
        }

        if (errorMessage != null) {
            android.util.Log.e("LoginViewModel", "Login failed with error: $errorMessage")

            // A mismatch message only changes the flow after a Google attempt. After an email
            // login the same text falls through and is shown as a normal error.
            if (errorMessage.contains("Provider mismatch", ignoreCase = true) ||
                errorMessage.contains("must use normal login", ignoreCase = true)) {

                // The switch keeps the email, empties the password and sets isPasswordRequired so
                // the UI can ask for a password for that address.
                if (_uiState.value.isGoogleLogin) {
                    android.util.Log.d("LoginViewModel", "Provider mismatch detected - switching to normal login mode")
                    _uiState.value = _uiState.value.copy(
                        email = email,
                        password = "", // Clear any existing password so user can enter new one
                        isLoading = false,
                        error = "Enter your password please",
                        isGoogleLogin = false, // Change from Google to normal login mode
                        isPasswordRequired = true,
                        passwordEmail = email
                    )
                    return
                }
            }

            // The message is trimmed before display; for example, " Invalid password\n" shows as
            // "Invalid password".
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = errorMessage.trim()
            )
            return
        }

        if (response.data?.token != null) {
            android.util.Log.d("LoginViewModel", "Login successful with token")

            // Save last email for next login
            dvttaPreferences.saveLastEmail(email)

            // The token is saved before the user row and the download, so the download can use the
            // stored token.
            dvttaPreferences.saveToken(response.data!!.token)

            response.data!!.user_name?.let { userName ->
                dvttaPreferences.saveUserName(userName)
            }

            // The flag still reflects the attempt that produced this reply, because nothing
            // between the request and here resets it.
            val loginMethod = if (_uiState.value.isGoogleLogin) "google" else "email"
            dvttaPreferences.saveLoginMethod(loginMethod)

            // Save user data to database
            userDao.clearAllUsers() // Clear existing users
            val userId = -99L // Fixed ID for the current user
            // When the reply has no user_name, the part of the email before the first @ becomes
            // the stored name.
            val user = User(
                id = userId,
                email = email,
                name = response.data!!.user_name ?: email.substringBefore("@")
            )
            // Because the table was cleared first, this row is the only user stored after a login.
            userDao.insertUser(user)

            // Start downloading data immediately after successful login
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isDownloading = true,
                downloadProgress = 0,
                downloadStatus = "Downloading data..."
            )

            // isLoading is already false and isDownloading true, so the init collector now copies
            // repository progress into the state while this call runs.
            try {
                val downloadResult = dataRepository.downloadData()

                // isAuthenticated is set only after the download ends, so the UI leaves the login
                // screen once with data in place.
                if (downloadResult.isSuccess) {
                    _uiState.value = _uiState.value.copy(
                        isAuthenticated = true,
                        tokenId = response.data!!.token,
                        isDownloading = false,
                        downloadProgress = 100,
                        downloadStatus = "Download completed successfully"
                    )
                } else {
                    // Download failure messages are matched by substring in order, and the first
                    // match decides the text shown; unmatched failures show the raw message.
                    val errorMessage = when {
                        downloadResult.exceptionOrNull()?.message?.contains("API_VERSION parameter is required", true) == true -> {
                            "App version is outdated. Please update the app to continue."
                        }

                        // Both substrings must appear for this case. A message with only one of
                        // them falls to the generic text.
                        downloadResult.exceptionOrNull()?.message?.contains("API_VERSION version", true) == true &&
                                downloadResult.exceptionOrNull()?.message?.contains("is not supported", true) == true -> {
                            "App version is not supported. Please update the app to continue."
                        }

                        downloadResult.exceptionOrNull()?.message?.contains("No authentication token available", true) == true -> {
                            "Authentication failed. Please try logging in again."
                        }

                        downloadResult.exceptionOrNull()?.message?.contains("No valid roles found", true) == true -> {
                            "Account access denied. Please contact support."
                        }

                        else -> {
                            "Data download failed: ${downloadResult.exceptionOrNull()?.message ?: "Unknown error"}"
                        }
                    }
                    // A failed download still counts as a successful login, because the token is
                    // already saved; the user is authenticated and also sees the error.
                    _uiState.value = _uiState.value.copy(
                        isAuthenticated = true,
                        isDownloading = false,
                        error = errorMessage,
                        tokenId = response.data!!.token,
                        downloadStatus = "Download failed"
                    )
                }
            } catch (e: Exception) {
                // This covers exceptions thrown by downloadData itself, not failures it returns in
                // its Result. "Network" is checked before "timeout", so a message that contains
                // both gets the network text.
                val errorMessage = when {
                    e.message?.contains("Network", true) == true -> {
                        "Network error during download. Please check your internet connection and try again."
                    }

                    e.message?.contains("timeout", true) == true -> {
                        "Download timed out. Please try again."
                    }

                    else -> {
                        "Login successful but data download failed: ${e.message ?: "Unknown error"}"
                    }
                }
                _uiState.value = _uiState.value.copy(
                    isAuthenticated = true,
                    isDownloading = false,
                    error = errorMessage,
                    tokenId = response.data!!.token,
                    downloadStatus = "Download failed"
                )
            }
        } else {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                error = response.message ?: "Login failed"
            )
        }
    }

    /**
     * Besides the error, this also drops the password prompt left by a provider mismatch.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(
            error = null,
            isPasswordRequired = false,
            passwordEmail = null
        )
    }

    /**
     * isLoading is cleared here so that an error set by the UI also stops the progress indicator.
     */
    fun setError(message: String) {
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            error = message
        )
    }

    /**
     * Marks the session authenticated from the given token without saving it to preferences or
     * checking it with the server.
     */
    fun setStoredToken(token: String) {
        _uiState.value = _uiState.value.copy(
            isAuthenticated = true,
            tokenId = token
        )
    }

    // Check if we have stored authentication data and validate it
    fun checkStoredAuthentication() {
        // A session is restored only when both a token and a last email are stored; if either is
        // missing, the state is left as it is.
        val storedToken = dvttaPreferences.getToken()
        val storedEmail = dvttaPreferences.getLastEmail()

        if (storedToken != null && storedEmail != null) {

            // Authentication is granted before the server check, so the UI may briefly show the
            // signed-in state and then fall back if validation fails.
            _uiState.value = _uiState.value.copy(
                email = storedEmail,
                isAuthenticated = true,
                tokenId = storedToken
            )

            viewModelScope.launch {
                validateStoredToken(storedToken)
            }
        }
    }

    /**
     * A response with success=false and any thrown exception both end the session the same way; a
     * successful reply leaves the state unchanged.
     */
    private suspend fun validateStoredToken(token: String) {
        try {
            val response = NetworkModule.apiService.getData("Bearer $token", null)
            if (!response.success) {
                android.util.Log.w("LoginViewModel", "Stored token is invalid - clearing authentication")
                // The last email is cleared as well, so the next loadLastEmail leaves the email
                // field empty.
                dvttaPreferences.clearToken()
                dvttaPreferences.clearLastEmail()
                _uiState.value = _uiState.value.copy(
                    isAuthenticated = false,
                    error = "Session expired. Please login again.",
                    tokenId = null
                )
            }
        } catch (e: Exception) {
            android.util.Log.w("LoginViewModel", "Token validation failed - clearing authentication", e)
            dvttaPreferences.clearToken()
            dvttaPreferences.clearLastEmail()
            _uiState.value = _uiState.value.copy(
                isAuthenticated = false,
                error = "Session expired. Please login again.",
                tokenId = null
            )
        }
    }

    /**
     * Only the UI state is reset; the token and email in preferences stay, so a later
     * checkStoredAuthentication can restore them.
     */
    fun clearLoginState() {
        _uiState.value = _uiState.value.copy(
            isAuthenticated = false,
            tokenId = null
        )
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
