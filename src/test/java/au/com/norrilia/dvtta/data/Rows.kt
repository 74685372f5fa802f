/*
 * Builds one fully filled row for each database table from an id, so a test can store rows and
 * compare what it reads back without spelling out every column. Every other column is fixed. The
 * parameters that link a row to its parent default to 1, so rows made with defaults all hang off
 * the same parent. The `updated` parameters default to false, so a row counts as changed only when
 * a test asks for it.
 */
package au.com.norrilia.dvtta.data

import au.com.norrilia.dvtta.data.tables.*

/** One plausible row of each table, for tests that store and read them. */
object Rows {
    fun player(id: Long, userID: Long = 0, updated: Boolean = false) = AllPlayers(
        id, userID, "Surname$id", "First$id", null, null, null, null, "p$id@example.com", "0400000$id",
        0, 0, 0, 0, 0, null, null, null, updated
    )
    fun section(id: Long, competitionID: Long = 1) = Section(
        id, 2026, competitionID, 1, 10 + id, "Grade $id", "Pennant", "Winter", 1, 1, 1, "Singles", 4, 3, 12,
        9, 3, 11, 5, 1, 0, "A,B,C", "X,Y,Z", "rubbers", "ABC", null, 3, 7
    )
    fun competition(cid: Long) = Competition(cid, 1, 2026, "Pennant $cid", "Winter")
    fun fixtureHead(id: Long, sectionID: Long = 1, date: String = "2026-12-15") = FixtureHead(
        id, 2026, "Grade", "Pennant", 11, 1, date, sectionID, 1, 1, null, 0, null, null, null, null, 0, null, null, null
    )
    fun fixtureDetail(id: Long, headId: Long = 1) =
        FixtureDetail(id, 1, "2026-12-15", headId, "Hall", 0, 0, 5, 6, "Home", "Away")
    // The key joins the detail id and the player id, so one player in two fixture details gives
    // two distinct rows: homePlayer(3, 2) has key h2-3 and homePlayer(3) has h1-3.
    fun homePlayer(playerID: Long, detailId: Long = 1) =
        FixtureHomePlayer("h$detailId-$playerID", 1, detailId, "2026-12-15", playerID, "Home", "Player $playerID", "+2")
    // Away keys start with "a", so they never equal a home player's key built from the same ids.
    fun awayPlayer(playerID: Long, detailId: Long = 1) =
        FixtureAwayPlayer("a$detailId-$playerID", 1, detailId, "2026-12-15", playerID, "Away", "Player $playerID", "-1")
    fun playerLadder(id: Long) = PlayerLadder(id, id, "Player $id", "Home", 1, 5, 2, 7, 71.4f, false)
    fun teamLadder(id: Long) = TeamLadder(id, id, "Team $id", 1, 4, 1, 5, 12, 30)
    fun invoice(id: Long, playerID: Long = 1, date: String = "2026-03-01") =
        Invoice(id, 2026, playerID, "Pennant", "Fees", date, "2026-04-01", 0, "", null, null, null, "Player $playerID")
    fun invoiceDetail(id: Long, invoiceID: Long = 1) = InvoiceDetail(id, invoiceID, 1, false, "Fee", 45.5)
    fun payment(id: Long, invoiceID: Long = 1) = InvoicePayment(id, invoiceID, "2026-03-10", 20.0, "BPay", 3)
    fun handicap(id: Long, updated: Boolean = false) = Handicap(id, id, 1, "+3", updated)
    fun teamResult(id: Long, fixtureDetailID: Long = 1, teamID: Long = 5, rubbers: Int = 6, updated: Boolean = false) =
        TeamResults(id, fixtureDetailID, teamID, rubbers, false, true, "A,B,C", updated)
    fun playerResult(id: Long, teamResultID: Long = 1, playerID: Long = 1, result: String = "W", updated: Boolean = false) =
        PlayerResults(id, teamResultID, playerID, result, "A", false, false, updated)
    fun rubber(id: Long) = FinalsPlayerRubber(id, 1, "Rubber $id", 1, 10, 20, 1, 0, 3, 1)
    fun game(id: Long, rubberId: Long = 1) = FinalsPlayerGame(id, rubberId, 1, 11, 7, 1, 0)
    fun doubles(id: Long) = FinalsDoubles(id, "Doubles", 1, 1, 0)
    // Roles default to a single player role; pass another list to make an administrator or a user
    // with no roles.
    fun user(id: Long = 1, roles: List<String> = listOf("player")) =
        User(id, "user$id@example.com", "User $id", 1, null, null, roles, "registered")
}
