/*
 * Checks two derived player properties: the name shown everywhere, which prefers the alias, and
 * the address, which is joined from the filled address parts.
 */
package au.com.norrilia.dvtta.data.tables

import org.junit.Assert.assertEquals
import org.junit.Test

/** The name and address rules that every screen shows a player by. */
class PlayerExtensionsTest {

    /**
     * Builds player 7, Jo Smith, with the alias and up to four address parts given by position;
     * getOrNull leaves any part that is not passed as null.
     */
    private fun player(alias: String? = null, vararg address: String?) = AllPlayers(
        id = 7, userID = 70, surname = "Smith", firstName = "Jo",
        address1 = address.getOrNull(0), address2 = address.getOrNull(1),
        suburb = address.getOrNull(2), postcode = address.getOrNull(3),
        email = null, mobile = null, bRetired = 0, bJunior = 0, bLifeMember = 0,
        bGradeSecretary = 0, bCommittee = 0, sbPay = null, ttvMemberNo = null, alias = alias
    )

    @Test
    fun displayNameIsTheAliasWhenThereIsOneAndTheFullNameOtherwise() {
        assertEquals("Jo Smith", player().fullName)
        assertEquals("Jo Smith", player().displayName)
        assertEquals("JJ", player(alias = "JJ").displayName)
        // Only a missing alias falls back: an empty one is shown as it is.
        assertEquals("", player(alias = "").displayName)
    }

    @Test
    fun addressJoinsTheFilledPartsInOrder() {
        // The blank second part is dropped instead of leaving an empty slot between commas, and
        // parts that are all null or empty give an empty string.
        assertEquals("1 Main St, Hill, 3000", player(null, "1 Main St", " ", "Hill", "3000").getAddress())
        assertEquals("", player(null, null, "", null, null).getAddress())
    }
}
