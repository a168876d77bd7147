package com.app.peshkariki.Fragment.ordersListClient

import androidx.preference.PreferenceManager
import com.app.peshkariki.R
import localserver.AvailableOrders
import localserver.ClientOrders
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K1: the courier's available orders in the main shell, against the local server. */
@RunWith(RobolectricTestRunner::class)
class AvailableOrdersTest {
    private lateinit var shell: CourierShell

    @Before
    fun start() {
        shell = CourierShell()
    }

    @After
    fun stop() = shell.stop()

    @Test
    fun aCourierSeesAClientsNewOrderAndTakesItASecondCourierCannot() {
        val orderId = ClientOrders.made(shell.server)
        shell.open()
        var list: OrdersListClientFragment? = null
        shell.await("the order in the list") {
            list = shell.screen()
            list?.viewModel?.orders?.value?.any { it.id == orderId } == true
        }
        list!!.takeOrderWithChecks(orderId.toString())
        shell.await("the courier's order screen") { shell.nav.currentDestination?.id == R.id.courierOrderDetailsFragment }
        assertEquals(LocalServer.SEED_COURIER_LOGIN, AvailableOrders.courierOf(shell.server, orderId))
        val token = PreferenceManager.getDefaultSharedPreferences(shell.activity).getString("token", "")
        val mine = CourierRecords.call(shell.server, token, "order/getMyOrders")["orders"] as List<*>
        assertEquals(listOf(orderId.toDouble()), mine.map { (it as Map<*, *>)["id"] })

        val other = CourierRecords.newCourier(shell.server, "79995556677")
        val orders = CourierRecords.call(shell.server, other, "order/AvailableOrders?coords%5Blat%5D=55.76&coords%5Blng%5D=37.61")["orders"] as List<*>
        assertEquals(0, orders.size)
        val refused = CourierRecords.call(shell.server, other, "order/take?oid=$orderId")
        assertFalse(refused["success"] as Boolean)
        assertEquals("Заказ №$orderId уже взят другим курьером", refused["message"])
    }
}
