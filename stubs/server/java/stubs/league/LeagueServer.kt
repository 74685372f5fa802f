// Stand-in for the league server, which can't be had: serves League at the paths of the app's
// ApiService on the JDK's HTTP server. Tests start it in-process; main() runs it on its own.
package stubs.league

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8

class LeagueServer {
    /** The league's state; reset() replaces it with a fresh load of the seed. */
    @Volatile
    var league = League(seed())
        private set
    private var http: HttpServer? = null

    /** http://127.0.0.1:<port>/ once started. */
    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    /** Starts on the given port, or on a free one for 0, and returns the base URL. */
    fun start(port: Int = 0): String {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return baseUrl
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    fun reset() = synchronized(this) { league = League(seed()) }

    private fun seed() = LeagueServer::class.java.getResourceAsStream("/league-seed.json")!!
        .use { it.readBytes().decodeToString() }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            synchronized(this) { route(ex) }
        } catch (e: JsonParseException) {
            failAnswer("Malformed JSON body: ${e.message}", 400)
        } catch (e: Exception) {
            failAnswer("Server error: $e", 500)
        }
        val bytes = wireGson.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): Answer {
        val query = form(ex.requestURI.rawQuery)
        val text = ex.requestBody.readBytes().decodeToString()
        val route = "${ex.requestMethod} ${ex.requestURI.path}"
        val l = league
        if (query["app_version"].isNullOrBlank() || query["app_flavour"].isNullOrBlank())
            return failAnswer("app_version and app_flavour are required", 400)
        when (route) {
            "POST /api/login" -> return l.login(json(text))
            "POST /api/google-login" -> return l.googleLogin(form(text))
        }
        if (route !in AUTHORIZED) return failAnswer("No such endpoint: $route", 404)
        val user = l.userFor(ex.requestHeaders.getFirst("Authorization")) ?: return failAnswer("Unauthenticated.", 401)
        return when (route) {
            "GET /api/get_data" -> l.getData(user, query)
            "POST /api/update_data" -> l.updateData(user, json(text))
            "POST /api/post_result" -> l.postResult(user, json(text))
            "POST /api/email_invoice" -> l.emailInvoice(user, query)
            "DELETE /api/delete_account" -> l.deleteAccount(user)
            else -> l.contactUs(user, json(text))
        }
    }

    private fun json(text: String): JsonObject =
        JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }

    /** Decodes a query string or a form body. */
    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), UTF_8)
    }

    private companion object {
        val AUTHORIZED = setOf("GET /api/get_data", "POST /api/update_data", "POST /api/post_result",
            "POST /api/email_invoice", "DELETE /api/delete_account", "PUT /api/contact_us")
    }
}

/** Runs the stand-in on the port given as the first argument (8080 by default) until killed. */
fun main(args: Array<String>) {
    val url = LeagueServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in league server at $url")
    Thread.currentThread().join()
}
