/*
 * String constants for the role names that a User's roles list can hold.
 */
package au.com.norrilia.dvtta.data.tables

object UserRoles {
    const val ADMINISTRATOR = "administrator"
    const val COMMITTEE = "committee"
    const val PLAYER = "player"
}
