/*
 * Checks the courier's active and archive tabs against the local server. The view models come from
 * factories that the app component injects into fresh, never-shown fragments. Each test makes its
 * orders through ClientOrders and has a courier take them. Delivery goes through the session's
 * repository, and the tests read the results from the view models' state and events. The last test
 * drives the real bottom menu in the shell instead.
 */
package velnerix

import app.support.tap
import app.support.shown
import app.alletra.AlleTraOrdersFragment
import app.alletra.AlleTraOrdersViewModel
import app.courier.archive.ArchiveStatus
import app.support.SupportSession
import app.ui.ViewEvent
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.R
import com.app.peshkariki.MyApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import localserver.ClientOrders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The courier's active and archive tabs' view models as the app's component builds them, and the active tab in the main shell, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CourierOrderTabsTest {
    private lateinit var shell: CourierShell
    private lateinit var session: SupportSession
    private lateinit var active: CourierOrderListViewModel
    private lateinit var archive: AlleTraOrdersViewModel
    private val events = mutableListOf<ViewEvent>()

    @Before
    fun start() {
        shell = CourierShell()
        session = shell.session
        val component = MyApplication.application.appComponent
        // The fragment is created only so the component can inject its factory, which yields the
        // same view model the app would build.
        active = OrdersFragment().also { component.inject(it) }.factory.create(CourierOrderListViewModel::class.java)
        archive = AlleTraOrdersFragment().also { component.inject(it) }.viewModelFactory.create(AlleTraOrdersViewModel::class.java)
        // Events are collected with the session's owner from the start, so a refusal sent before
        // any test code observes it still lands in the list.
        active.observeEvents(session.owner) { events += it }
    }

    @After
    fun stop() = session.stop()

    /**
     * Makes a client order, has it taken, and returns the order's id.
     */
    private fun taken(): Int = ClientOrders.made(session.server).also { ClientOrders.taken(session.server, it) }

    private fun listed(): List<Int> {
        // Resetting to Idle first makes the await below wait for this load's Loaded rather than
        // accept a state left from an earlier one.
        active.state.value = OrdersState.Idle
        active.getOrders()
        session.await("active orders") { active.state.value is OrdersState.Loaded }
        return (active.state.value as OrdersState.Loaded).orders.map { it.id }
    }

    /** Both points reached and closed with their recipients' codes, as the order screen does it. */
    private fun deliver(id: Int) = runBlocking {
        // Point ids are the order id plus a 1-based index: order 7 gives "7-1" and "7-2". Each
        // point gets status "1" and then "2", then the code the server last sent to that point's
        // phone.
        listOf("79990000002", "79991112233").forEachIndexed { i, phone ->
            val did = "$id-${i + 1}"
            session.repository.changeStatus(did, "1", null, null)
            session.repository.changeStatus(did, "2", null, null)
            session.repository.sendCode("$id", did, session.server.lastCode(phone)!!)
        }
    }

    @Test
    fun aDeliveredOrderGoesFromTheActiveTabToTheArchive() {
        val delivered = taken()
        val open = taken()
        deliver(delivered)
        assertEquals(listOf(open, delivered), listed())
        // A delivered order stays in the active list with status 4 until it is archived.
        assertEquals(4, active.orderList.single { it.id == delivered }.status)
        // A row's pay (the commission flag on: the courier's part after the commission) and weight, as the available list has them.
        val row = active.orderList.single { it.id == open }
        // The commission flag is 1 here, so the clear earnings must be below the gross earnings.
        assertEquals(listOf(1, 1000), listOf(row.courierComission, row.weight))
        assertTrue(row.courierClearEarnings < row.courierEarnings)

        active.archiveOrder(delivered)
        // listed() reloads on every poll. The server status must still read 4, because archiving
        // only drops the order from the active list.
        session.await("archived") { ClientOrders.status(session.server, delivered) == 4 && listed() == listOf(open) }
        archive.loadOrders(1)
        session.await("archive tab") { archive.getUiStateCore().value.orders.isNotEmpty() }
        assertEquals(listOf("$delivered"), archive.getUiStateCore().value.orders.map { it.id })
    }

    @Test
    fun theArchivesNextPageAddsNoOrderTwice() {
        val older = taken()
        val newer = taken()
        deliver(older)
        deliver(newer)
        listed()
        active.archiveOrder(older)
        active.archiveOrder(newer)
        // Waits until both archived orders have left the active list before the archive is read.
        session.await("archived") { listed().isEmpty() }
        archive.loadOrders(1)
        session.await("archive tab") { archive.getUiStateCore().value.orders.size == 2 }
        // Page 2 must add nothing. The list stays at two ids, newest first, each id once.
        archive.loadOrders(2)
        session.await("next page") { archive.getUiStateCore().value.visibilityState == ArchiveStatus.SUCCESS_GET_ORDER }
        assertEquals(listOf("$newer", "$older"), archive.getUiStateCore().value.orders.map { it.id })
    }

    @Test
    fun anUnfinishedOrderIsNotArchived() {
        val open = taken()
        active.archiveOrder(open)
        session.await("refusal") { events.isNotEmpty() }
        // The refusal arrives as an error event, and the order stays in the active list.
        assertEquals(ViewEvent.ErrorEvent("В архив можно отправить только завершенный заказ"), events.single())
        assertEquals(listOf(open), listed())
    }

    @Test
    fun aTakenOrdersCardInMyOrdersOpensIt() {
        val id = taken()
        shell.open()
        var menu: BottomNavigationView? = null
        // Waits until the menu is inflated, since selecting an item before that has nothing to
        // select.
        session.await("the bottom menu") { menu = shell.activity.findViewById(R.id.bottomNavigation); (menu?.menu?.size() ?: 0) > 0 }
        menu!!.selectedItemId = R.id.courier_my_orders
        session.await("the order's card") { shell.screen<OrdersFragment>()?.view?.shown("№ $id") != null }
        shell.screen<OrdersFragment>()!!.requireView().tap("№ $id")
        session.await("the courier's order screen") { shell.nav.currentDestination?.id == R.id.courierOrderDetailsFragment }
    }
}
