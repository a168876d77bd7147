package localserver

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A client's order as the order form leaves it on the server (two points in Moscow, paid in cash),
 * and a courier taking it as the courier's app would: for the client jobs' tests.
 */
object ClientOrders {
    /** Makes an order of the client; its pickup window ends [pickupEndsInMinutes] from now. */
    fun made(server: LocalServer, clientLogin: String = LocalServer.SEED_CLIENT_LOGIN, pickupEndsInMinutes: Int = 120, recipientPhone: String = "79991112233"): Int {
        val st = server.store()
        synchronized(st) {
            val o = st.orderForm.add(st.findByLogin(clientLogin))
            // Locale.ROOT keeps the digits and separators the same whatever the device's locale.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
            // Long arithmetic: 120 minutes give 7,200,000 ms from now.
            val end = System.currentTimeMillis() + pickupEndsInMinutes * 60_000L
            // Each point's window is one hour ending at end; with 30 minutes it began half an hour
            // ago.
            fun dot(street: String, lat: Double, lng: Double, phone: String) = linkedMapOf(
                "[city_id]" to "1", "[address_street]" to street, "[address_building]" to "1",
                "[lat]" to "$lat", "[lng]" to "$lng", "[phone]" to phone, "[name]" to "Получатель",
                "[dateFrom]" to format.format(end - 3_600_000L), "[dateTo]" to format.format(end),
                "[items][0][name]" to "Документы", "[items][0][quant]" to "1", "[items][0][weight]" to "500",
            )
            // The pickup point's phone is the client's login, the delivery point's the
            // recipient's.
            o.dots = mutableListOf(dot("Тверская улица", 55.7601, 37.6112, clientLogin), dot("улица Арбат", 55.7494, 37.5913, recipientPhone))
            o.typePay = OrderFormRoutes.PAY_CASH
            // Empty, so the order carries no services when it is priced.
            o.services = mutableListOf()
            OrderFormRoutes.price(o)
            return o.id
        }
    }

    /** The courier takes the order (refused when the client has blacklisted the courier). */
    fun taken(server: LocalServer, orderId: Int, courierLogin: String = LocalServer.SEED_COURIER_LOGIN) {
        val st = server.store()
        synchronized(st) { st.clientOrders.assign(st, st.orderForm.orders[orderId], st.findByLogin(courierLogin)) }
    }

    /** The courier delivered the order (the client has not rated it yet). */
    fun finished(server: LocalServer, orderId: Int) {
        // Taken by the seed courier first, so the finished order has a courier to credit.
        taken(server, orderId)
        val st = server.store()
        synchronized(st) {
            val o = st.orderForm.orders[orderId]!!
            st.clientOrders.of(orderId).status = ClientOrderRoutes.FINISHED
            // The price is a Long; toInt keeps the amount only while it fits an Int.
            st.orderFinished(orderId, st.clientOrders.of(orderId).courierId, o.clientId, o.price.toInt())
        }
    }

    /** Another client (password "client2"); returns the login. */
    fun otherClient(server: LocalServer, phone: String = "79993334455"): String {
        val st = server.store()
        // The phone doubles as the login, which is what is returned.
        synchronized(st) { st.addUser("2", phone, "client2", "Клиент Второй", 1, null) }
        return phone
    }

    fun favourites(server: LocalServer, clientLogin: String = LocalServer.SEED_CLIENT_LOGIN): Set<Int> =
        synchronized(server.store()) { server.store().findByLogin(clientLogin).favorites.toSet() }

    /**
     * An unknown order id throws here, as in the readers below.
     */
    fun extraPay(server: LocalServer, orderId: Int): Int = synchronized(server.store()) { server.store().orderForm.orders[orderId]!!.courierAddition }

    fun price(server: LocalServer, orderId: Int): Long = synchronized(server.store()) { server.store().orderForm.orders[orderId]!!.price }

    fun extraServices(server: LocalServer, orderId: Int): List<Int> = synchronized(server.store()) { server.store().orderForm.orders[orderId]!!.extraServices.toList() }

    /** The fields of the order's point as the form sent them ("[phone]", "[items][0][weight]" ...). */
    fun dot(server: LocalServer, orderId: Int, point: Int): Map<String, String> =
        synchronized(server.store()) { server.store().orderForm.orders[orderId]!!.dots[point].toMap() }

    /** The client's support ticket about the order, opened as the app opens one; its id. */
    fun ticket(server: LocalServer, clientLogin: String = LocalServer.SEED_CLIENT_LOGIN): Int {
        val st = server.store()
        return synchronized(st) { st.support.open(st.findByLogin(clientLogin).id, "", "Заказы", "1").id }
    }

    fun ticketRating(server: LocalServer, ticketId: Int): Int? = synchronized(server.store()) { server.store().support.tickets[ticketId]!!.rating }

    /** The order's client keeps its courier as a favourite. */
    fun chose(server: LocalServer, orderId: Int) {
        val st = server.store()
        // Throws while no courier has taken the order, since courierId is then null.
        synchronized(st) { st.users[st.orderForm.orders[orderId]!!.clientId]!!.favorites.add(st.clientOrders.of(orderId).courierId!!) }
    }

    fun blacklist(server: LocalServer, login: String): Set<Int> =
        synchronized(server.store()) { server.store().findByLogin(login).blacklist.toSet() }

    /**
     * Null when the point has no street field.
     */
    fun street(server: LocalServer, orderId: Int, point: Int): String? =
        synchronized(server.store()) { server.store().orderForm.orders[orderId]!!.dots[point]["[address_street]"] }

    fun status(server: LocalServer, orderId: Int): Int = synchronized(server.store()) { server.store().clientOrders.of(orderId).status }
}
