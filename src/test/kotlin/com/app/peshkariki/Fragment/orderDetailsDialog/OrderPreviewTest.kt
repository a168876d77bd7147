package com.app.peshkariki.Fragment.orderDetailsDialog

import android.widget.TextView
import app.ui.binding.ItemOrderDetailsBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import localserver.AvailableOrders
import localserver.ClientOrders
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The preview of an available order, opened from the list as the app opens it, and taking the order there (back leads to the list). */
@RunWith(RobolectricTestRunner::class)
class OrderPreviewTest {
    private val shell = CourierShell()

    @After
    fun stop() = shell.stop()

    @Test
    fun theCourierPreviewsAClientsOrderAndTakesIt() {
        val orderId = ClientOrders.made(shell.server)
        shell.open().nav.navigate(RootFragmentDirections.toDetailsOrder(orderId.toString()))
        var preview: OrderDetailsDialog? = null
        shell.await("the order") {
            preview = shell.screen()
            preview?.binding?.titleIdOrder?.text?.toString() == "Заказ №$orderId" && preview!!.binding.recyclerViewOrder.childCount == 2
        }
        // The first point's row shows its number and address (the point has no metro, whose line is hidden).
        val point = ItemOrderDetailsBinding.bind(preview!!.binding.recyclerViewOrder.getChildAt(0))
        assertTrue(point.addressPointNumber.isShown && point.textViewMetro.isShown)
        assertEquals("Тверская улица, 1 ", point.textViewMetro.text.toString())
        preview!!.binding.buttonTakeOrder.performClick()
        // The summary's lines: the pay, the commission (the pay less the clear pay) and the clear pay.
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        val (pay, commission, clear) = confirm.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
            .text.lines().map { it.split(" ")[1].toInt() }
        assertEquals(pay - clear, commission)
        confirm.getActionButton(WhichButton.POSITIVE).performClick()
        shell.await("the courier's order screen") { shell.nav.currentDestination?.id == R.id.courierOrderDetailsFragment }
        assertEquals(LocalServer.SEED_COURIER_LOGIN, AvailableOrders.courierOf(shell.server, orderId))
        shell.activity.onBackPressed()
        shell.await("back on the list") { shell.nav.currentDestination?.id == R.id.rootFragment }
    }
}
