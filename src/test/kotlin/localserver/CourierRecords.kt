package localserver

import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the order and rating calls of the other jobs leave on the server, recorded here directly
 * (a courier delivered a client's order, a client rated a courier), and plain calls to the server
 * as another device would make them.
 */
object CourierRecords {
    /**
     * Ids of the recorded deliveries count up from 1000 for the life of the test process, so no
     * two records share one.
     */
    private var nextOrder = 1000

    fun delivered(server: LocalServer, courierLogin: String, clientLogin: String, price: Int) {
        val st = server.store()
        synchronized(st) {
            st.orderFinished(nextOrder++, st.findByLogin(courierLogin).id, st.findByLogin(clientLogin).id, price)
        }
    }

    fun rated(server: LocalServer, courierLogin: String, stars: Int, reason: String) {
        val st = server.store()
        synchronized(st) { st.rateCourier(st.findByLogin(courierLogin), stars, reason) }
    }

    fun user(server: LocalServer, login: String): Map<String, Any?> {
        val st = server.store()
        return synchronized(st) { st.userJson(st.findByLogin(login)) }
    }

    /** POSTs (or [method]) path?query (already encoded) with the token and returns the JSON answer. */
    fun call(server: LocalServer, token: String?, pathAndQuery: String, method: String = "POST"): Map<*, *> {
        val c = URL(server.baseUrl() + pathAndQuery).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        // HttpURLConnection throws on inputStream for codes 400 and up, so the error body is read
        // from errorStream instead.
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        // Gson gives JSON numbers as Double in the map.
        return Gson().fromJson(text, Map::class.java)
    }

    /** Registers a courier with the phone and name (password "secret1") and returns its token. */
    fun newCourier(server: LocalServer, phone: String, fio: String = ""): String = call(
        server, null, "auth/register?User%5Btype%5D=1&User%5Bphone%5D=$phone&User%5Bpass%5D=secret1&User%5Bcity%5D=1" +
            "&User%5Bfio%5D=" + java.net.URLEncoder.encode(fio, "UTF-8")
    )["token"] as String
}
