package app.account

import server.CloudServer

/**
 * One server replacement for the account tests: the app builds its API objects once with the base
 * URL of that time, and the test classes share one Robolectric sandbox.
 */
object TestCloud {
    val server: CloudServer by lazy {
        CloudServer().start().also { System.setProperty("mypocket.api.base", it.baseUrl()) }
    }
}
