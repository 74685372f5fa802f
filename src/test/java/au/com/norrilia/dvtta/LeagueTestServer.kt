/*
 * A Kotlin object, so the LeagueServer is built and started on first access only, and every test
 * in the run shares that one server.
 */
package au.com.norrilia.dvtta

import stubs.league.LeagueServer

/**
 * The stand-in league server, started once per test JVM on a free port. Constants.BASE_URL reads
 * the property when NetworkModule first starts, so this runs before any test touches the network.
 */
object LeagueTestServer {
    val server = LeagueServer()

    init {
        System.setProperty("dvtta.baseUrl", server.start())
    }

    val league get() = server.league
}
