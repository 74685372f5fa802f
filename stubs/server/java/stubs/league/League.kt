// Stand-in for the league server, which can't be had: the league's state, seeded from
// league-seed.json, and every answer of the API computed from it. LeagueServer serves it over HTTP.
package stubs.league

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** An HTTP status and the JSON body to send with it. */
typealias Answer = Pair<Int, Map<String, Any?>>

internal val wireGson: Gson = GsonBuilder().serializeNulls().create()

/** The prefix of the id tokens that the Google sign-in stand-in issues: the email follows it. */
const val GOOGLE_ID_TOKEN_PREFIX = "stub-google-id-token:"

// Properties carry the app's wire names, so Gson reads requests into these and writes them back.
data class User(
    val id: Long, val name: String, val email: String, val password: String?,
    val roles: List<String>, val provider: String
) {
    fun has(role: String) = roles.any { it.equals(role, ignoreCase = true) }
    val isOfficial get() = has("administrator") || has("committee")
}

data class Player(
    val id: Long, val UserID: Long, val Surname: String?, val FirstName: String?,
    val Address1: String?, val Address2: String?, val Suburb: String?, val Postcode: String?,
    val Email: String?, val Mobile: String?, val bRetired: Int, val bJunior: Int, val bLifeMember: Int,
    val bGradeSecretary: Int, val bCommittee: Int, val sBPay: String?, val TTVMemberNo: String?,
    val RatingCentralID: String?, val TTVFeeTypeID: Int?, val Alias: String?
) {
    val fullName get() = "$FirstName $Surname"
}

data class Team(val id: Long, val SectionID: Long, val TeamName: String, val Location: String, val players: List<Long>)

data class Round(
    val id: Long, val SectionID: Long, val Week: Int, val RoundNo: Int, val Date: String,
    val Holiday: String?, val IsCancelled: Int, val Details: String?, val FinalTypeID: Long?,
    val finals_description: String?, val EmailStatus: String?, val EditDetails: String?,
    val EditedBy: String?, val EditedWhen: String?
)

/** One fixture detail: a match between two teams, or a bye when AwayTeamID is 0. */
data class Match(val id: Long, val FixtureHeadID: Long, val HomeTeamID: Long, val AwayTeamID: Long) {
    val isBye get() = AwayTeamID == 0L
}

data class TeamResult(
    val id: Long, val FixtureDetailID: Long, val TeamID: Long, val Rubbers: Int,
    val IsRoundComplete: Boolean, val IsHomeTeam: Boolean?, val PositionsAllowed: String?
)

data class PlayerResult(
    val id: Long, val TeamResultID: Long, val PlayerID: Long, val Result: String?,
    val PositionName: String?, val IsFillin: Boolean, val isFillInRequired: Boolean
)

data class Handicap(val id: Long, val PlayerID: Long, val SectionID: Long, val handicap: String?)

data class Invoice(
    val id: Long, val Year: Int, val PlayerID: Long, val Competitions: String?, val InvoiceDetails: String?,
    val InvoiceDate: String, val DueDate: String, val bAdHoc: Int, var email_sent: String?,
    val ShortTitle: String?, val sBPAY_Code: String?, val BPayRef: String?,
    val invoice_details: List<InvoiceDetail>?, val invoice_payments: List<InvoicePayment>?
) {
    val balance get() = invoice_details.orEmpty().filter { !it.IgnoreMe }.sumOf { it.Amount } -
        invoice_payments.orEmpty().sumOf { it.PaidAmount }
}

data class InvoiceDetail(
    val id: Long, val InvoiceID: Long, val InvoiceDetilTypeID: Long, val StockID: Long?, val IgnoreMe: Boolean,
    val ExtraDetails: String, val Amount: Double, val UsingTTV: Int, val TTVFeeTypeID: Long?
)

data class InvoicePayment(
    val id: Long, val InvoiceID: Long, val PaidDate: String, val PaidAmount: Double, val Type: String,
    val BankUploadID: Long
)

/** A mail that email_invoice sent. */
data class Mail(val to: String, val subject: String, val body: String, val invoiceId: Long)

/** A contact_us message: who sent it (fromUserId, by token) and the fields of the request. */
data class ContactMessage(
    val fromUserId: Long, val user_id: Long?, val email: String?, val name: String?, val comment_type: String,
    val comments: String, val app: String?, val version: String?, val received: String
)

private class Seed(
    val users: List<User>, val players: List<Player>, val competitions: JsonArray, val sections: JsonArray,
    val teams: List<Team>, val rounds: List<Round>, val matches: List<Match>, val team_results: List<TeamResult>,
    val player_results: List<PlayerResult>, val handicaps: List<Handicap>, val invoices: List<Invoice>,
    val finals: JsonObject
)

private val DATE_KEYS = setOf(
    "Date", "EditedWhen", "SeasonStart", "SeasonEnd", "RegistrationStart", "RegistrationEnd", "FinalsStart",
    "FinalsEnd", "InvoiceDate", "DueDate", "PaidDate"
)
private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")

private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
private fun flag(b: Boolean) = if (b) 1 else 0
private fun nextId(ids: List<Long>) = (ids.maxOrNull() ?: 0) + 1
private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString
private fun JsonObject.array(key: String) = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
private fun <T> MutableList<T>.put(item: T, same: (T) -> Boolean) =
    indexOfFirst(same).let { if (it < 0) add(item) else set(it, item) }

internal fun okAnswer(message: String, data: Any? = null): Answer =
    200 to mapOf("success" to true, "message" to message, "data" to data)
internal fun failAnswer(message: String, status: Int = 200): Answer =
    status to mapOf("success" to false, "message" to message, "data" to mapOf("error" to message))

class League(seedText: String) {
    val today: LocalDate = LocalDate.now()
    val users: MutableList<User>
    val players: MutableList<Player>
    val competitions: JsonArray
    val sections: JsonArray
    val teams: List<Team>
    val rounds: List<Round>
    val matches: List<Match>
    val teamResults: MutableList<TeamResult>
    val playerResults: MutableList<PlayerResult>
    val handicaps: MutableList<Handicap>
    val invoices: List<Invoice>
    val finals: JsonObject
    val outbox = mutableListOf<Mail>()
    val contactMessages = mutableListOf<ContactMessage>()
    /** Token → user id. */
    val tokens = mutableMapOf<String, Long>()
    /** (user id, the app's negative player id) → the id this server gave that player. */
    private val newIds = mutableMapOf<Pair<Long, Long>, Long>()

    init {
        val s = wireGson.fromJson(dated(JsonParser.parseString(seedText)), Seed::class.java)
        users = s.users.toMutableList()
        players = s.players.toMutableList()
        competitions = s.competitions
        sections = s.sections
        teams = s.teams
        rounds = s.rounds
        matches = s.matches
        teamResults = s.team_results.map { t ->
            val m = matches.first { it.id == t.FixtureDetailID }
            t.copy(IsHomeTeam = t.TeamID == m.HomeTeamID, PositionsAllowed = t.PositionsAllowed ?: positions(m, t.TeamID))
        }.toMutableList()
        playerResults = s.player_results.toMutableList()
        handicaps = s.handicaps.toMutableList()
        invoices = s.invoices
        finals = s.finals
    }

    /** Turns the seed's day offsets into dates from today and its year offsets into years. */
    private fun dated(e: JsonElement): JsonElement = when {
        e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(dated(it)) } }
        e.isJsonObject -> JsonObject().apply {
            for ((k, v) in e.asJsonObject.entrySet()) add(k, when {
                !v.isJsonPrimitive || !v.asJsonPrimitive.isNumber -> dated(v)
                k == "Year" -> JsonPrimitive(today.year + v.asInt)
                k in DATE_KEYS -> JsonPrimitive(today.plusDays(v.asLong).toString())
                else -> v
            })
        }
        else -> e
    }

    fun player(id: Long?) = players.find { it.id == id }
    fun ownPlayer(u: User) = players.find { it.UserID == u.id }
    fun section(id: Long) = sections.map { it.asJsonObject }.find { it["ID"].asLong == id }
    private fun team(id: Long) = teams.find { it.id == id }
    private fun round(m: Match) = rounds.first { it.id == m.FixtureHeadID }
    private fun positions(m: Match, teamId: Long) =
        section(round(m).SectionID)?.str(if (teamId == m.HomeTeamID) "HomePositions" else "AwayPositions")
    fun teamResult(m: Match, teamId: Long) = teamResults.find { it.FixtureDetailID == m.id && it.TeamID == teamId }

    /** A match counts once both teams' results are in and marked complete. */
    fun isComplete(m: Match) =
        !m.isBye && listOf(m.HomeTeamID, m.AwayTeamID).all { teamResult(m, it)?.IsRoundComplete == true }

    // ---- Sign-in ----

    private fun userByEmail(email: String) = users.find { it.email.equals(email.trim(), ignoreCase = true) }

    private fun signIn(u: User): Answer {
        val bytes = ByteArray(20).also { SecureRandom().nextBytes(it) }
        val token = "${u.id}|" + bytes.joinToString("") { "%02x".format(it) }
        tokens[token] = u.id
        val data = mapOf("token" to token, "user_name" to u.name, "role" to u.roles.firstOrNull())
        return okAnswer("Login successful", data)
    }

    /** The user whose token the Authorization header carries as "Bearer <token>". */
    fun userFor(authorization: String?): User? = authorization?.takeIf { it.startsWith("Bearer ") }
        ?.let { tokens[it.removePrefix("Bearer ")] }?.let { id -> users.find { it.id == id } }

    fun login(body: JsonObject): Answer {
        val email = body.str("email")
        val password = body.str("password")
        if (email.isNullOrBlank() || password.isNullOrEmpty())
            return failAnswer("The email and password fields are required", 422)
        val u = userByEmail(email)
        return when {
            u?.provider == "google" -> failAnswer("This account signs in with Google", 401)
            u == null || u.password != password -> failAnswer("Invalid email or password", 401)
            else -> signIn(u)
        }
    }

    fun googleLogin(form: Map<String, String>): Answer {
        val email = form["google_email"]
        val idToken = form["idToken"]
        if (form["provider"] != "google" || email.isNullOrBlank() || idToken.isNullOrBlank())
            return failAnswer("provider google, idToken and google_email are required", 422)
        // A real Google ID token is a JWT signed by Google and is checked by its signature,
        // audience and expiry. Here a token is accepted on a plain string test alone:
        // GOOGLE_ID_TOKEN_PREFIX followed by google_email, with case ignored, so any string of
        // that shape passes.
        if (!idToken.startsWith(GOOGLE_ID_TOKEN_PREFIX) ||
            !idToken.removePrefix(GOOGLE_ID_TOKEN_PREFIX).equals(email, ignoreCase = true)
        ) return failAnswer("Invalid Google id token", 401)
        val u = userByEmail(email) ?: return failAnswer("No account is registered for $email", 401)
        // The app turns this message into its prompt for the account's password.
        if (u.provider != "google") return failAnswer("Provider mismatch: $email must use normal login")
        return signIn(u)
    }

    // ---- get_data ----

    fun getData(u: User, query: Map<String, String>): Answer {
        val version = query["api_version"] ?: return okAnswer("API_VERSION parameter is required")
        if (version != "1.1") return okAnswer("API_VERSION version $version is not supported")
        return okAnswer("Data retrieved", dataFor(u, query["su_player"]?.toLongOrNull()))
    }

    /**
     * Officials (administrator, committee) may view as another player (su_player) and get every
     * invoice and the list of current players; others get their own player and invoices.
     */
    fun dataFor(u: User, suPlayer: Long?): Map<String, Any?> {
        val su = suPlayer?.takeIf { u.isOfficial }?.let(::player)
        val me = su ?: ownPlayer(u)
        return linkedMapOf(
            "data_user" to mapOf("id" to u.id, "name" to u.name, "email" to u.email, "roles" to u.roles,
                "su_player" to su?.id?.toString()),
            "vw_current_fixture_head" to rounds.map(::headView),
            "vw_current_fixture_detail" to matches.map(::detailView),
            "vw_current_fixture_det_home_players" to matches.flatMap { lineup(it, it.HomeTeamID) },
            "vw_current_fixture_det_away_players" to matches.flatMap { lineup(it, it.AwayTeamID) },
            "vw_player_ladder" to sections.flatMap { playerLadder(it.asJsonObject) },
            "vw_team_ladder" to sections.flatMap { teamLadder(it.asJsonObject) },
            "vw_current_sections" to sections,
            "vw_active_comps" to competitions,
            "invoices" to invoices.filter { u.isOfficial || it.PlayerID == me?.id }.map { i ->
                (wireGson.toJsonTree(i) as JsonObject).apply {
                    addProperty("PlayerName", player(i.PlayerID)?.fullName.orEmpty())
                }
            },
            "player" to me,
            "all_current_players" to if (u.isOfficial) {
                teams.flatMap { it.players }.distinct().mapNotNull(::player).associate { "${it.id}" to it.fullName }
            } else null,
            "all_players" to players,
            "handicaps" to handicaps,
            "team_results" to teamResults.map {
                mapOf("id" to it.id, "FixtureID" to it.FixtureDetailID, "TeamID" to it.TeamID, "Rubbers" to it.Rubbers,
                    "IsHomeTeam" to flag(it.IsHomeTeam == true), "PositionsAllowed" to it.PositionsAllowed)
            },
            "player_results" to playerResults.map {
                mapOf("id" to it.id, "TeamResultID" to it.TeamResultID, "PlayerID" to it.PlayerID, "Result" to it.Result,
                    "PositionName" to it.PositionName, "IsFillin" to flag(it.IsFillin),
                    "isFillInRequired" to flag(it.isFillInRequired))
            },
            "fh_finals" to finals
        )
    }

    private fun headView(r: Round): JsonObject {
        val s = section(r.SectionID)!!
        val games = matches.filter { it.FixtureHeadID == r.id && !it.isBye }
        return (wireGson.toJsonTree(r) as JsonObject).apply {
            listOf("Year", "GradeName", "CompName", "GradeID", "CompetitionID").forEach { add(it, s[it]) }
            addProperty("FixtureHeadID", r.id)
            addProperty("Holiday", r.Holiday.orEmpty())
            addProperty("EmailStatus", r.EmailStatus.orEmpty())
            addProperty("IsRoundComplete", flag(games.isNotEmpty() && games.all(::isComplete)))
        }
    }

    private fun detailView(m: Match): Map<String, Any?> {
        val r = round(m)
        val home = team(m.HomeTeamID)
        return mapOf("SectionId" to r.SectionID, "fixtureDate" to r.Date, "id" to m.id, "FixtureHeadID" to r.id,
            "Location" to home?.Location.orEmpty(), "IsBye" to flag(m.isBye), "IsComplete" to flag(isComplete(m)),
            "HomeTeamID" to m.HomeTeamID, "AwayTeamID" to m.AwayTeamID, "HomeTeamName" to home?.TeamName.orEmpty(),
            "AwayTeamName" to (team(m.AwayTeamID)?.TeamName ?: "Bye"))
    }

    /** The team's players for one match, with their handicaps in its section. */
    private fun lineup(m: Match, teamId: Long): List<Map<String, Any?>> {
        val r = round(m)
        val t = team(teamId) ?: return emptyList()
        return t.players.mapNotNull(::player).map { p ->
            mapOf("uniqueId" to "${m.id}-${p.id}", "SectionID" to r.SectionID, "FixtureDetailID" to m.id,
                "fixtureDate" to r.Date, "PlayerID" to p.id, "TeamName" to t.TeamName, "PlayerName" to p.fullName,
                "Handicap" to handicaps.find { it.PlayerID == p.id && it.SectionID == r.SectionID }?.handicap.orEmpty())
        }
    }

    /** Completed home-and-away matches of a section; finals and cancelled rounds don't count. */
    private fun played(sectionId: Long) = matches.filter { m ->
        round(m).let { it.SectionID == sectionId && it.FinalTypeID == null && it.IsCancelled == 0 } && isComplete(m)
    }

    /** Two points a win and one a draw; Rubbers are the rubbers won. */
    private fun teamLadder(s: JsonObject): List<Map<String, Any?>> {
        val sid = s["ID"].asLong
        val games = played(sid)
        return teams.filter { it.SectionID == sid }.map { t ->
            val scores = games.filter { t.id == it.HomeTeamID || t.id == it.AwayTeamID }.map { m ->
                val other = if (t.id == m.HomeTeamID) m.AwayTeamID else m.HomeTeamID
                teamResult(m, t.id)!!.Rubbers to teamResult(m, other)!!.Rubbers
            }
            val wins = scores.count { it.first > it.second }
            val draws = scores.count { it.first == it.second }
            mapOf("TeamName" to t.TeamName, "TeamID" to t.id, "SectionID" to sid, "Wins" to wins,
                "Losses" to scores.size - wins - draws, "Games" to scores.size, "Points" to 2 * wins + draws,
                "Rubbers" to scores.sumOf { it.first })
        }.sortedByDescending { (it["Points"] as Int) * 1000 + it["Rubbers"] as Int }
    }

    /** A player's Result is the singles rubbers won of the section's MaxPlayerRubbers; DNP doesn't count. */
    private fun playerLadder(s: JsonObject): List<Map<String, Any?>> {
        val sid = s["ID"].asLong
        val max = s["MaxPlayerRubbers"].asInt
        val teamResultIds = played(sid).flatMap { m -> listOf(m.HomeTeamID, m.AwayTeamID).map { teamResult(m, it)!!.id } }
        val won = playerResults.filter { it.TeamResultID in teamResultIds }
            .mapNotNull { r -> r.Result?.toIntOrNull()?.let { r.PlayerID to it } }
            .groupBy({ it.first }, { it.second })
        return won.map { (pid, results) ->
            val wins = results.sum()
            val losses = results.size * max - wins
            mapOf("FullName" to player(pid)?.fullName.orEmpty(),
                "TeamName" to teams.find { it.SectionID == sid && pid in it.players }?.TeamName,
                "PlayerID" to pid, "SectionID" to sid, "Wins" to wins, "Losses" to losses, "Games" to results.size,
                "Perc" to if (wins + losses == 0) 0f else Math.round(wins * 1000f / (wins + losses)) / 10f,
                "isUnpaid" to invoices.any { it.PlayerID == pid && it.balance > 0.005 })
        }.sortedByDescending { it["Perc"] as Float }
    }

    // ---- update_data and post_result ----

    /**
     * One request's changes: each item is checked first and its change queued, so a request with
     * any error changes nothing. Ids below 1 are the app's own: new records get the next free id.
     */
    private inner class Change(val user: User) {
        val errors = mutableListOf<Map<String, Any?>>()
        val actions = mutableListOf<() -> Unit>()
        val playerIds = linkedMapOf<String, Long>()
        val resultIds = linkedMapOf<String, Long>()
        private val plannedPlayers = mutableMapOf<Long, Long>()
        private val plannedTeams = mutableMapOf<Long, TeamResult>()

        fun error(type: String, message: String, item: JsonElement) {
            errors += mapOf("error_type" to type, "message" to message, "offending_data" to item,
                "timestamp" to now(), "user_id" to user.id)
        }

        /** A player id as the app sent it, resolved to this server's, or null when there's no such player. */
        fun playerId(sent: Long): Long? =
            if (sent > 0) sent.takeIf { player(it) != null } else plannedPlayers[sent] ?: newIds[user.id to sent]

        fun mayScore(m: Match): Boolean {
            val own = ownPlayer(user)?.id
            return user.isOfficial || listOf(m.HomeTeamID, m.AwayTeamID).any { own in team(it)?.players.orEmpty() }
        }

        fun planPlayers(items: JsonArray) {
            var next = nextId(players.map { it.id })
            for (item in items) {
                val p = wireGson.fromJson(item, Player::class.java)
                val old = player(playerId(p.id))
                val mayEdit = old == null || user.isOfficial || old.UserID == user.id ||
                    newIds.any { (k, v) -> k.first == user.id && v == old.id }
                when {
                    p.FirstName.isNullOrBlank() || p.Surname.isNullOrBlank() ->
                        error("validation", "A player needs a first name and a surname", item)
                    p.id > 0 && old == null -> error("not_found", "Player ${p.id} does not exist", item)
                    !mayEdit -> error("permission", "You may not change the details of ${old!!.fullName}", item)
                    else -> {
                        // The account link and the fields that the app doesn't send are kept.
                        val saved = p.copy(id = old?.id ?: next++, UserID = old?.UserID ?: 0,
                            RatingCentralID = old?.RatingCentralID, TTVFeeTypeID = old?.TTVFeeTypeID)
                        if (p.id < 0) {
                            plannedPlayers[p.id] = saved.id
                            playerIds["${p.id}"] = saved.id
                        }
                        actions += {
                            players.put(saved) { it.id == saved.id }
                            if (p.id < 0) newIds[user.id to p.id] = saved.id
                        }
                    }
                }
            }
        }

        fun planHandicaps(items: JsonArray) {
            var next = nextId(handicaps.map { it.id })
            for (item in items) {
                val h = wireGson.fromJson(item, Handicap::class.java)
                val pid = playerId(h.PlayerID)
                when {
                    !user.has("administrator") && !user.has("editHandicaps") ->
                        error("permission", "Only administrators and handicappers may change handicaps", item)
                    pid == null -> error("not_found", "Player ${h.PlayerID} does not exist", item)
                    section(h.SectionID) == null -> error("not_found", "Section ${h.SectionID} does not exist", item)
                    h.handicap.isNullOrBlank() -> error("validation", "A handicap needs a value", item)
                    else -> {
                        val old = handicaps.find { h.id > 0 && it.id == h.id }
                            ?: handicaps.find { it.PlayerID == pid && it.SectionID == h.SectionID }
                        val saved = Handicap(old?.id ?: next++, pid, h.SectionID, h.handicap.trim())
                        actions += { handicaps.put(saved) { it.id == saved.id } }
                    }
                }
            }
        }

        /** Team results are keyed by fixture and team; the app's own ids only link its player results. */
        fun planTeamResults(items: JsonArray) {
            var next = nextId(teamResults.map { it.id })
            for (item in items) {
                val t = wireGson.fromJson(item, TeamResult::class.java)
                val m = matches.find { it.id == t.FixtureDetailID }
                val r = m?.let(::round)
                val max = r?.let { section(it.SectionID) }?.get("MaxTeamRubbers")?.asInt ?: 0
                when {
                    m == null || r == null -> error("not_found", "Fixture ${t.FixtureDetailID} does not exist", item)
                    m.isBye -> error("validation", "Fixture ${m.id} is a bye", item)
                    r.IsCancelled != 0 -> error("validation", "Round ${r.RoundNo} was cancelled", item)
                    t.TeamID != m.HomeTeamID && t.TeamID != m.AwayTeamID ->
                        error("validation", "Team ${t.TeamID} does not play in fixture ${m.id}", item)
                    !mayScore(m) -> error("permission", "You may only post your teams' results (fixture ${m.id})", item)
                    t.Rubbers !in 0..max -> error("validation", "Rubbers must be from 0 to $max", item)
                    else -> {
                        val id = teamResult(m, t.TeamID)?.id ?: next++
                        val saved = t.copy(id = id, IsHomeTeam = t.TeamID == m.HomeTeamID,
                            PositionsAllowed = t.PositionsAllowed ?: positions(m, t.TeamID))
                        plannedTeams[t.id] = saved
                        actions += { teamResults.put(saved) { it.id == saved.id } }
                    }
                }
            }
        }

        fun planPlayerResults(items: JsonArray) {
            var next = nextId(playerResults.map { it.id })
            for (item in items) {
                val pr = wireGson.fromJson(item, PlayerResult::class.java)
                val tr = plannedTeams[pr.TeamResultID] ?: teamResults.find { it.id == pr.TeamResultID }
                val m = tr?.let { t -> matches.first { it.id == t.FixtureDetailID } }
                val max = m?.let { section(round(it).SectionID) }?.get("MaxPlayerRubbers")?.asInt ?: 0
                val pid = playerId(pr.PlayerID)
                when {
                    tr == null || m == null -> error("not_found", "Team result ${pr.TeamResultID} does not exist", item)
                    pid == null -> error("not_found", "Player ${pr.PlayerID} does not exist", item)
                    !mayScore(m) -> error("permission", "You may only post your teams' results (fixture ${m.id})", item)
                    pr.Result != "DNP" && pr.Result?.toIntOrNull() !in 0..max ->
                        error("validation", "A result must be DNP or from 0 to $max rubbers", item)
                    else -> {
                        val old = playerResults
                            .find { it.TeamResultID == tr.id && (it.id == pr.id || it.PlayerID == pid) }
                        val saved = pr.copy(id = old?.id ?: next++, TeamResultID = tr.id, PlayerID = pid)
                        if (pr.id < 0) resultIds["${pr.id}"] = saved.id
                        actions += { playerResults.put(saved) { it.id == saved.id } }
                    }
                }
            }
        }

        /** Applies the queued changes when no item failed; otherwise lists every error. */
        fun answer(message: String, data: Map<String, Any?>): Answer {
            if (errors.isNotEmpty()) return 200 to mapOf(
                "success" to false,
                "message" to "Nothing was saved: " + errors.joinToString("; ") { it["message"] as String },
                "data" to mapOf("status" to "error", "errors" to errors, "error_count" to errors.size,
                    "timestamp" to now(), "user_id" to user.id))
            actions.forEach { it() }
            return okAnswer(message, data + mapOf("status" to "success", "timestamp" to now(), "user_id" to user.id))
        }
    }

    fun updateData(u: User, body: JsonObject): Answer = Change(u).run {
        val ps = body.array("allPlayers")
        val hs = body.array("handicaps")
        planPlayers(ps)
        planHandicaps(hs)
        answer("Saved ${hs.size()} handicap(s) and ${ps.size()} player(s)", mapOf(
            "summary" to mapOf("handicaps_count" to hs.size(), "all_players_count" to ps.size(),
                "total_processed" to hs.size() + ps.size()),
            "player_id_mapping" to playerIds))
    }

    fun postResult(u: User, body: JsonObject): Answer = Change(u).run {
        val ps = body.array("allPlayers")
        val ts = body.array("teamResults")
        val rs = body.array("playerResults")
        planPlayers(ps)
        planTeamResults(ts)
        planPlayerResults(rs)
        answer("Saved ${ts.size()} team result(s), ${rs.size()} player result(s) and ${ps.size()} player(s)", mapOf(
            "summary" to mapOf("player_results_count" to rs.size(), "team_results_count" to ts.size(),
                "total_processed" to rs.size() + ts.size() + ps.size()),
            "player_id_mapping" to playerIds, "result_id_mapping" to resultIds))
    }

    // ---- email_invoice, delete_account, contact_us ----

    fun emailInvoice(u: User, query: Map<String, String>): Answer {
        val id = query["invoice_number"]?.toLongOrNull() ?: return failAnswer("invoice_number is required")
        val inv = invoices.find { it.id == id } ?: return failAnswer("Invoice $id does not exist")
        if (!u.isOfficial && inv.PlayerID != ownPlayer(u)?.id) return failAnswer("You may only email your own invoices")
        val p = player(inv.PlayerID)
        val to = p?.Email?.trim()
        if (to == null || !EMAIL.matches(to))
            return failAnswer("${p?.fullName ?: "Player ${inv.PlayerID}"} has no valid email address")
        val lines = inv.invoice_details.orEmpty().filter { !it.IgnoreMe }
            .map { "${it.ExtraDetails}: \$%.2f".format(it.Amount) } +
            inv.invoice_payments.orEmpty().map { "Paid ${it.PaidDate} (${it.Type}): -\$%.2f".format(it.PaidAmount) } +
            "Owing: \$%.2f, due ${inv.DueDate}".format(inv.balance) +
            "BPAY biller code ${inv.sBPAY_Code}, reference ${inv.BPayRef}"
        val body = "Dear ${p.FirstName},\n\n" + lines.joinToString("\n")
        outbox += Mail(to, "Invoice ${inv.id}: ${inv.ShortTitle.orEmpty()}", body, inv.id)
        inv.email_sent = now()
        return okAnswer("Invoice ${inv.id} was emailed to $to")
    }

    /** The account goes with its tokens; its player stays in the league's records, unlinked. */
    fun deleteAccount(u: User): Answer {
        users.remove(u)
        tokens.values.removeAll { it == u.id }
        players.replaceAll { if (it.UserID == u.id) it.copy(UserID = 0) else it }
        return okAnswer("Your account has been deleted")
    }

    fun contactUs(u: User, body: JsonObject): Answer {
        val type = body.str("comment_type")
        val comments = body.str("comments")
        if (type.isNullOrBlank() || comments.isNullOrBlank()) return failAnswer("comment_type and comments are required")
        contactMessages += ContactMessage(u.id, body.str("user_id")?.toLongOrNull(), body.str("email"), body.str("name"),
            type, comments, body.str("app"), body.str("version"), now())
        return okAnswer("Thank you, your message has been sent to the committee")
    }
}
