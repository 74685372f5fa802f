/*
 * Groups player type names as compile-time string constants.
 */
package au.com.norrilia.dvtta.data.tables

object PlayerTypes {
    const val REGISTERED = "registered"
    const val LIFE_MEMBER = "life_member"
    const val CONCESSION = "concession"
    const val RETIRED = "retired"
    const val JUNIOR = "junior"
}
