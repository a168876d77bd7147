package com.app.peshkariki.newPesh.main.myOrderClient

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.orders2.OrdersViewModel
import app.orderstate.ListState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientList.MyOrdersClientFragment
import localserver.ClientOrders
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The client's active orders tab in the main shell, its order buttons against the local server. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersClientTest {
    private lateinit var shell: ClientShell
    private var id = 0

    @After
    fun stop() = shell.stop()

    /** Opens the shell on a client's order that the seed courier took. */
    private fun open(pickupEndsInMinutes: Int) {
        shell = ClientShell { server ->
            id = ClientOrders.made(server, pickupEndsInMinutes = pickupEndsInMinutes)
            ClientOrders.taken(server, id)
        }
    }

    private fun list(): RecyclerView? = shell.find<MyOrdersClientFragment>()?.view?.findViewById(R.id.recyclerView)

    /** Waits until the first order's button reads [label] and presses it. */
    private fun press(label: String) {
        fun button() = list()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_action_client)
        shell.await("button $label") { button()?.text == label }
        button()!!.performClick()
        shell.idle()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shell.idle()
    }

    /** The main menu's mark on "Заказы" while the client has active orders. */
    private fun badge() = shell.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).getBadge(R.id.client_my_orders)?.isVisible

    @Test
    fun theCourierTakesTheGoodsAndTheClientFinishesAndRatesTheOrder() {
        open(120)
        shell.await("badge") { badge() == true }
        press("Курьер забрал груз")
        confirm()
        press("Завершить заказ")
        confirm()
        shell.await("finished") { ClientOrders.status(shell.server, id) == 4 }
        // The rating dialog opens after the finish; its "yes" sends five stars (+2 to the courier's 5).
        shell.await("rating dialog") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.ratingBar) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positiveButton).performClick()
        // The app's own answer to the rating, so none of it lands after the test.
        shell.await("rated") { ShadowToast.getTextOfLatestToast() == "Вы поставили 5 за этот заказ" }
        assertEquals("7", CourierRecords.user(shell.server, LocalServer.SEED_COURIER_LOGIN)["rating"])
        shell.await("empty list") { shell.find<MyOrdersClientFragment>()!!.requireView().findViewById<TextView>(R.id.textViewEmpty).text.isNotEmpty() }
        assertEquals(false, badge())
    }

    @Test
    fun theOrdersRowOpensItsCardAndTheEmptyListTextStaysHidden() {
        open(120)
        shell.await("order row") { list()?.findViewHolderForAdapterPosition(0) != null }
        assertFalse(shell.find<MyOrdersClientFragment>()!!.requireView().findViewById<View>(R.id.textViewEmpty).isShown)
        // A load's last state is the list: a screen stopped while it ran gets only that state on its return.
        val vm = shell.find<MyOrdersClientFragment>()!!.factory.create(OrdersViewModel::class.java)
        vm.loadOrders()
        shell.await("loaded") { vm.state.value !is ListState.Loading }
        assertTrue(vm.state.value is ListState.SetOrderNew)
        shell.tap(list()!!.findViewHolderForAdapterPosition(0)!!.itemView, "№$id")
        shell.await("order card") { shell.nav.currentDestination?.id == R.id.clientOrderDetailsFragment }
    }

    @Test
    fun aCourierLateForThePickupIsFinedAndTheOrderCancelled() {
        open(-10)
        press("Курьер не явился")
        confirm()
        shell.await("cancelled") { ClientOrders.status(shell.server, id) == 5 }
        assertEquals("-300", CourierRecords.user(shell.server, LocalServer.SEED_COURIER_LOGIN)["balance"])
    }
}
