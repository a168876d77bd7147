/*
 * Tests the orders list view model on its own, with no screen, against the local server. Each test
 * seeds orders on the server, then reloads through shown(), which counts emissions of orders to
 * know that a load has ended. Filters are written to the repository before the next reload, so
 * every load reads the settings stored last. The observers are attached in init, before any call,
 * so no emission or event is missed.
 */
package com.app.peshkariki.Fragment.ordersListClient

import android.os.Looper
import app.support.SupportSession
import app.ui.ViewEvent
import com.app.peshkariki.Model.FilterSettings
import com.app.peshkariki.MyApplication
import kotlinx.coroutines.runBlocking
import localserver.AvailableOrders
import orderlist.viewmodel.OrdersListClientViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The available orders' rules: the filter's transport, price and weight bounds, its reset, hiding orders with premium, the list's states all reaching it. */
@RunWith(RobolectricTestRunner::class)
class AvailableOrderRulesTest {
    private val session = SupportSession()
    /**
     * The view model comes from the factory that the app component injects into a new fragment, so
     * it is wired as in the app; the fragment is never shown.
     */
    private val vm = OrdersListClientFragment().also { MyApplication.application.appComponent.inject(it) }.factory
        .create(OrdersListClientViewModel::class.java)
    private val events = mutableListOf<ViewEvent>()
    /**
     * Counts every emission of orders, including one that repeats the same list, so a reload whose
     * result equals the last one still ends the wait in shown().
     */
    private var loads = 0

    init {
        vm.orders.observe(session.owner) { loads++ }
        vm.observeEvents(session.owner) { events.add(it) }
    }

    @After
    fun stop() = session.stop()

    /** Loads the list and returns the ids shown. */
    private fun shown(): Set<Int> {
        val before = loads
        vm.getAvailableOrders("55.7605", "37.6100")
        // Waiting for the count to pass its value from before the call, rather than for a given
        // list, lets a reload with an unchanged or empty result finish too.
        session.await("the list") { loads > before }
        // The rows are compared as a set of ids, so their order in the list does not matter.
        return vm.orders.value!!.map { it.id }.toSet()
    }

    /**
     * runBlocking stores the settings before returning, so the load that shown() starts next
     * already sees them.
     */
    private fun filter(settings: FilterSettings) = runBlocking { session.repository.setSettings(settings) }

    @Test
    fun theFilterKeepsTheChosenTransportPriceAndWeight() {
        val light = AvailableOrders.made(session.server, car = 0, grams = 500)
        val heavy = AvailableOrders.made(session.server, car = 1, grams = 50_000)
        val medium = AvailableOrders.made(session.server, car = 0, grams = 5_000)
        // With the default settings only the two orders made with car = 0 are listed; the one with
        // car = 1 is left out.
        assertEquals(setOf(light, medium), shown())
        // With the minimum price one above the light order's price, for example 301 for a price of
        // 300, that order drops out, and foot = 1, car = 1 brings in the heavy one.
        filter(FilterSettings(minPrice = AvailableOrders.price(session.server, light).toInt() + 1, foot = 1, car = 1))
        assertEquals(setOf(heavy, medium), shown())
        // Only weights up to 3_000 are kept: of 500, 50_000 and 5_000, just the light order.
        filter(FilterSettings(maxWeight = 3_000, foot = 1, car = 1))
        assertEquals(setOf(light), shown())

        filter(FilterSettings(minPrice = 100_000, foot = 1, car = 1))
        // No order costs 100_000 or more, so the list is empty, and the button info for an empty
        // result then carries code 1.
        assertEquals(emptySet<Int>(), shown())
        assertEquals(1, vm.availableOrders.value!!.buttonInfo!!.codeButton)
        vm.resetFilter()
        // The reset is finished once the state is Refresh; reloading earlier could still read the
        // filter set above. After the reset, all three orders are listed, the car = 1 one
        // included.
        session.await("the reset") { vm.currentState == OrderListEvent.Refresh }
        assertEquals(setOf(light, heavy, medium), shown())
    }

    @Test
    fun hidingAnOrderTakesPremiumAndTheHiddenOrdersComeBack() {
        val order = AvailableOrders.made(session.server)
        shown()
        val row = vm.orders.value!!.single()
        // Without premium, the hide is refused: the view model sends an event with the premium
        // notice, and the order stays.
        vm.hideOrder(row)
        session.await("the refusal") { events.any { it.message == "Скрывать заказы можно с премиум-аккаунтом" } }

        // Once premium is stored as "1", the same row is hidden: the list empties and the stats
        // count one hidden order.
        runBlocking { session.repository.setPremium("1") }
        vm.hideOrder(row)
        session.await("the order hidden") { vm.orders.value?.isEmpty() == true && vm.availableOrders.value?.orderStat?.hidden == 1 }
        // The server records the hidden order under the seed courier's login.
        assertEquals(setOf(order), AvailableOrders.hidden(session.server, localserver.LocalServer.SEED_COURIER_LOGIN))
        vm.resetHiddenOrders()
        // The wait ends only when exactly this one order is listed again.
        session.await("the order back") { vm.orders.value?.map { it.id } == listOf(order) }
    }

    @Test
    fun theUsersPremiumAnswerAndAStatePostedMeanwhileBothReachTheList() {
        // Runs everything already posted to the main looper, so only messages posted from here on
        // count in the loop below.
        shadowOf(Looper.getMainLooper()).idle()
        val states = mutableListOf<OrderListEvent>()
        vm.observeState(session.owner) { states.add(it) }
        vm.resetSettings()
        // The user's answer is on its way to the main thread when the list posts the end of its load.
        val until = System.currentTimeMillis() + 10_000
        // Polls every 5 ms, for at most 10 s, until the looper holds a pending message, which is
        // the premium answer being posted; LoadingFinished is then posted while that answer is
        // still queued.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < until) Thread.sleep(5)
        vm.postState(OrderListEvent.LoadingFinished)
        // Both the premium event and LoadingFinished must reach the observer; losing either one
        // fails the wait.
        session.await("both states") { states.any { it is OrderListEvent.PremiumInfoEvent } && OrderListEvent.LoadingFinished in states }
    }
}
