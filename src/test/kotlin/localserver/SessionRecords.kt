/*
 * Reads a user's stored push token and last location straight from the local server's store,
 * holding the store's lock for each read. It can also install a POST route that answers with code
 * 89 until a given call number, while the user holds no push token or on every call.
 */
package localserver

/**
 * What the session and background calls leave on the server (the push token, the last location),
 * read here directly, and an endpoint that asks for the push token again (code 89) as the backend
 * does while it holds none for the user.
 */
object SessionRecords {
    fun pushToken(server: LocalServer, login: String): String? {
        val st = server.store()
        return synchronized(st) { st.findByLogin(login).gcmToken }
    }

    /** The user's last reported location (lat, lng), or null. */
    fun location(server: LocalServer, login: String): Pair<Double, Double>? {
        val st = server.store()
        // Returns null unless lat is set, and pairs lng with it as stored. For example, lat 55.7
        // and lng 37.6 give (55.7, 37.6).
        return synchronized(st) { st.findByLogin(login).let { u -> u.lat?.let { it to u.lng } } }
    }

    /**
     * Makes [path] answer code 89 while the caller's user has no push token (or on every call when
     * [always]) until call number [goodFromCall]; counts the calls in [calls].
     */
    fun askForPushToken(server: LocalServer, path: String, calls: IntArray, always: Boolean = false, goodFromCall: Int = Int.MAX_VALUE) {
        server.route("POST", path) { r ->
            calls[0]++
            if (calls[0] < goodFromCall && (always || r.user().gcmToken == null)) Api.fail(89, "Токен устройства не найден") else Api.ok()
        }
    }
}
