/*
 * Creates one client order on the server, opens the courier shell, taps the list's map button and
 * waits until the map's view model lists exactly that order. It then navigates to the map for that
 * single order and takes it from the bottom sheet, confirming the dialog. The test checks that the
 * navigation reached the courier's order screen and that the server now assigns the order to the
 * seed courier.
 */
package com.app.peshkariki.Fragment.mapYandex

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.Fragment.ordersListClient.OrdersListClientFragment
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import localserver.AvailableOrders
import localserver.ClientOrders
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The map of orders, opened from the list's map button and for one order, and taking the order there. */
@RunWith(RobolectricTestRunner::class)
class OrdersMapTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own shell and server.
     */
    private val shell = CourierShell()

    @After
    fun stop() = shell.stop()

    @Test
    fun theMapShowsTheAvailableOrdersAndTakesOne() {
        val orderId = ClientOrders.made(shell.server)
        shell.open()
        shell.await("the list") { shell.screen<OrdersListClientFragment>() != null }
        shell.screen<OrdersListClientFragment>()!!.binding.fabMap.performClick()
        shell.await("the available orders on the map") {
            // Returning false keeps the wait going until the map screen is the current one.
            val map = shell.screen<MapYandexFragment>() ?: return@await false
            (ViewModelProvider(map)[MapYandexViewModel::class.java].currentState as? OrdersState.Success)?.orders?.map { it.id } == listOf(orderId)
        }

        shell.nav.navigate(RootFragmentDirections.toMapNewTwoFragment(orderId.toString(), "Заказ №$orderId", 0, 0))
        var details: View? = null
        shell.await("the order under the map") {
            // The bottom sheet is looked up again on every check, so the wait follows the newly
            // shown map.
            details = shell.screen<MapYandexFragment>()?.binding?.orderDetailsBottom
            details?.visibility == View.VISIBLE
        }
        // The take button inside the sheet opens a confirmation dialog, which is accepted on the
        // next line.
        details!!.findViewById<TextView>(R.id.textView_btn).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shell.await("the courier's order screen") { shell.nav.currentDestination?.id == R.id.courierOrderDetailsFragment }
        assertEquals(LocalServer.SEED_COURIER_LOGIN, AvailableOrders.courierOf(shell.server, orderId))
    }
}
