/*
 * Process-wide holder of the signed-in session, exposing each value as a read-only StateFlow
 * backed by a private MutableStateFlow. updateConstants stores the user and derives the admin and
 * handicap-edit flags from its roles, setCurrentPlayer is called separately, and resetConstants
 * returns every flow to its initial value.
 */
package au.com.norrilia.dvtta.data

import au.com.norrilia.dvtta.data.tables.AllPlayers
import au.com.norrilia.dvtta.data.tables.User
import au.com.norrilia.dvtta.data.tables.UserRoles
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object UserConstants {
    private val _isAdmin = MutableStateFlow(false)
    val isAdmin = _isAdmin.asStateFlow()

    private val _allowEditHandicap = MutableStateFlow(false)
    val allowEditHandicap = _allowEditHandicap.asStateFlow()

    private val _userName = MutableStateFlow("")
    val userName = _userName.asStateFlow()
    
    // Store the current authenticated user
    private val _currentUser = MutableStateFlow<User?>(null)
    val currentUser: StateFlow<User?> = _currentUser.asStateFlow()

    private val _currentPlayer = MutableStateFlow<AllPlayers?>(null)
    val currentPlayer = _currentPlayer.asStateFlow()

    fun updateConstants(user: User) {
        // currentPlayer is left untouched here, so a previously set player stays until
        // setCurrentPlayer or resetConstants replaces it.
        _currentUser.value = user
        // Check if user has admin role
        _isAdmin.value = isUserAdmin(user.roles)
        _allowEditHandicap.value = canEditHandicap(user.roles)
        _userName.value = user.name

    }
    
    fun resetConstants() {
        _isAdmin.value = false
        _allowEditHandicap.value = false
        _userName.value = ""
        _currentUser.value = null
        _currentPlayer.value = null
    }
    
    private fun isUserAdmin(roles: List<String>): Boolean {
        // Roles are matched case-insensitively; an empty role list gives false.
        return roles.any { role ->
            role.equals(UserRoles.ADMINISTRATOR, ignoreCase = true) || 
            role.equals(UserRoles.COMMITTEE, ignoreCase = true)
        }
    }
    private fun canEditHandicap(roles: List<String>): Boolean {
        // A user whose only role matches COMMITTEE gets isAdmin true but allowEditHandicap false,
        // since only ADMINISTRATOR or "editHandicaps" grant editing.
        return roles.any { role ->
            role.equals(UserRoles.ADMINISTRATOR, ignoreCase = true) ||
                    role.equals("editHandicaps", ignoreCase = true)
        }
    }

    fun setCurrentPlayer(currentPlayer: AllPlayers) {
        _currentPlayer.value = currentPlayer
    }
}
