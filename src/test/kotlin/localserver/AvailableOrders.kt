package localserver

/** The courier side of the available orders, as other calls leave it: an approved online check, a second courier, hidden orders. */
object AvailableOrders {
    /** A client's order (ClientOrders.made) for the form's car, its shipment weighing [grams]; priced again. */
    fun made(server: LocalServer, car: Int = 0, grams: Int = 500): Int {
        val id = ClientOrders.made(server)
        val st = server.store()
        synchronized(st) {
            val o = st.orderForm.orders[id]!!
            o.car = car
            // Every point's item gets the weight, so the price below counts it.
            o.dots.forEach { it["[items][0][weight]"] = "$grams" }
            // Priced again because the car and weights changed after ClientOrders.made priced the
            // order.
            OrderFormRoutes.price(o)
        }
        return id
    }

    fun price(server: LocalServer, orderId: Int): Long = synchronized(server.store()) { server.store().orderForm.orders[orderId]!!.price }

    fun approved(server: LocalServer, login: String) {
        val st = server.store()
        synchronized(st) { st.checkOnline.check(st.findByLogin(login).id).status = CheckOnlineRoutes.APPROVED }
    }

    /** The courier sent today's jacket selfie (the list asks for one until then). */
    fun jacketSelfieSent(server: LocalServer, login: String) {
        val st = server.store()
        // The first selfie creates the courier's list; each entry holds only today's date as
        // Store.formatDate writes it.
        synchronized(st) { st.checkOnline.jacketSelfies.getOrPut(st.findByLogin(login).id) { mutableListOf() }.add(mapOf("date" to Store.formatDate(System.currentTimeMillis()))) }
    }

    fun errorReports(server: LocalServer): List<String> = synchronized(server.store()) { server.store().available.reports.toList() }

    /**
     * The phone of the courier who took the order, or null while none has.
     */
    fun courierOf(server: LocalServer, orderId: Int): String? =
        synchronized(server.store()) { server.store().clientOrders.of(orderId).courierId?.let { server.store().users[it]!!.phone } }

    fun hidden(server: LocalServer, login: String): Set<Int> =
        synchronized(server.store()) { server.store().available.hiddenBy(server.store().findByLogin(login)).toSet() }
}
