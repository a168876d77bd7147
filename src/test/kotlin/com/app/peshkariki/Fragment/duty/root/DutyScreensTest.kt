/*
 * Three tests of the courier's duty screens. The first two call start, which makes a fresh
 * SupportSession and a ScreenHost opened at the duty detail destination. dutyTab then adds a
 * DutyRootFragment straight into the activity's content. The third test builds a CourierShell
 * instead and reaches the duty tab through bottom navigation. The helpers page and row find
 * ViewPager2 pages by their fragment tag and wait until a row is bound, so the tests move through
 * the screens by pager positions. Each interaction that depends on the server waits on a visible
 * condition first, and dialogs are answered through press.
 */
package com.app.peshkariki.Fragment.duty.root

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.duty.page.DutyPageFragment
import app.duty3.DutyFragment
import app.rendavan.RendaVanFragment
import app.support.SupportSession
import app.support.shown
import app.tabs.StatsTabsFragment
import app.ui.binding.DutyPageBinding
import app.ui.binding.DutyPageBinding2
import app.ui.binding.DutyRootBinding
import app.ui.binding.FragmentOrderCourierBinding
import app.ui.binding.ItemMyDutyBinding
import app.ui.binding.MyOrderCourierDutyBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.duty.detail.DutyDetailFragment
import com.app.peshkariki.Fragment.ordercourierfragment.OrderCourierFragment
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.Model.Tariff
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.ScreenHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import duty.dates.DutyDatesFragment
import java.util.Date
import localserver.DutyRoutes
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** On screen: the duty tab books a shift from a day's tariffs, shows it booked and cancels it; with no duty the route shows none; a point of the current route opens its order. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: Robolectric's default 320x470 leaves the day pager under the duty headings no height.
@Config(qualifiers = "w360dp-h640dp")
class DutyScreensTest {
    private lateinit var session: SupportSession
    private lateinit var host: ScreenHost

    private fun start() {
        session = SupportSession()
        // Any tariff serves here: it only fills the arguments the duty detail destination needs to
        // open.
        val anyTariff = Tariff(1, "Утро", 1200, 9, 13, 0, 1200)
        // The host starts at the duty detail destination. After a tariff row is clicked, the test
        // reads host.screen as a DutyDetailFragment.
        host = ScreenHost(R.id.dutyDetailFragment, RootFragmentDirections.toDutyDetailFragment(anyTariff, Date()).arguments)
    }

    @After
    fun stop() = session.stop()

    private fun press(button: WhichButton) {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(button).performClick()
        // Idling after the click lets the button's effects, such as a server call or the next
        // dialog, start before the next step.
        host.idle()
    }

    /** The duty tab as the courier's bottom navigation opens it, over the app's root navigation, once its three tabs are there. */
    private fun dutyTab(): Pair<DutyRootFragment, MyOrderCourierDutyBinding> {
        // commitNow adds the fragment synchronously, so requireView works on the very next line.
        // The fragment is placed into the content view directly, not through navigation.
        val root = DutyRootFragment().also { host.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val tabs = MyOrderCourierDutyBinding.bind(root.requireView())
        // The tabs are filled after the fragment starts; waiting for all three means the pager and
        // its adapter are ready.
        session.await("tabs") { tabs.tabLayout.tabCount == 3 }
        return root to tabs
    }

    private fun page(parent: Fragment, position: Int): Fragment? =
        parent.childFragmentManager.findFragmentByTag("f$position")

    private fun RecyclerView.row(position: Int): View {
        // A view holder exists only once layout has bound that position. Waiting first keeps the
        // !! below from failing on a row not laid out yet.
        session.await("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aShiftBookedFromTheDatesShowsInBookedDutiesAndIsCancelled() {
        start()
        val (root, tabs) = dutyTab()
        // The three outer tab titles, in order, checked as the user sees them.
        assertEquals(listOf("Записаться", "Мои дежурства", "Архив"), List(3) { tabs.tabLayout.getTabAt(it)!!.text.toString() })

        val dates = page(root, 0) as DutyDatesFragment
        val days = DutyRootBinding.bind(dates.requireView())
        // The eight-hour price reaching its value shows that the server's tariffs have arrived.
        session.await("prices") { days.priceEightHours.text.contains("2400") }
        assertNotNull(dates.requireView().shown("Стать самозанятым"))
        // Page 1 of the day pager is the day after today.
        days.viewPager.currentItem = 1
        session.await("tomorrow's page") { page(dates, 1)?.view != null }
        val tariffs = DutyPageBinding.bind((page(dates, 1) as DutyPageFragment).requireView())
        // The server offers five tariffs for that day; row 0 is the one booked.
        session.await("tomorrow's tariffs") { tariffs.dutyList.adapter?.itemCount == 5 }
        tariffs.dutyList.row(0).performClick()
        host.idle()

        // Clicking a tariff navigates the host, so its current screen is now the detail form.
        val detail = host.screen as DutyDetailFragment
        val form = DutyPageBinding2.bind(detail.requireView())
        // The time text comes from the tariff row that was picked.
        assertEquals("c 10:00 до 18:00", form.timeText.text.toString())
        session.await("stations") { form.subwayList.adapter?.itemCount == 5 }
        // Typing part of a name filters the station list from five entries down to one.
        form.subwayField.editText!!.setText("Кур")
        session.await("one station") { form.subwayList.adapter!!.itemCount == 1 }
        form.subwayList.row(0).performClick()
        host.idle()
        // The apply button is asserted visible only after a station has been picked.
        assertEquals(View.VISIBLE, form.applyButton.visibility)
        form.applyButton.performClick()
        host.idle()
        // The confirmation dialog is kept so a new dialog can be told apart from it by identity.
        // That new dialog is the answer to the booking, and it is then accepted as well.
        val confirm = ShadowDialog.getLatestDialog()
        press(WhichButton.POSITIVE)
        session.await("booked") { ShadowDialog.getLatestDialog() !== confirm }
        press(WhichButton.POSITIVE)

        // Opened again, the tab shows the booked duties: all of them in the second inner tab.
        host.activity.supportFragmentManager.beginTransaction().remove(root).commitNow()
        val (again, againTabs) = dutyTab()
        // With a duty booked, the reopened tab settles on its second tab, which holds the booked
        // duties.
        session.await("booked duties tab") { againTabs.viewPager.currentItem == 1 && page(again, 1)?.view != null }
        val stats = page(again, 1) as StatsTabsFragment
        // The inner pager of the stats fragment has all duties on page 1.
        stats.binding.viewPager.currentItem = 1
        session.await("all duties page") { page(stats, 1)?.view != null }
        val list = DutyPageBinding.bind((page(stats, 1) as DutyFragment).requireView())
        session.await("one booked duty") { list.dutyList.adapter?.itemCount == 1 }
        // The row's cancel control opens a confirmation; the list then empties once the server has
        // cancelled the duty.
        ItemMyDutyBinding.bind(list.dutyList.row(0)).tvCancelDuty.performClick()
        host.idle()
        press(WhichButton.POSITIVE)
        session.await("no booked duty") { list.dutyList.adapter?.itemCount == 0 }
    }

    @Test
    fun withNoDutyTheRouteShowsNoneAndTheBookedDutiesNoBookingHeader() {
        start()
        val (root, tabs) = dutyTab()
        tabs.viewPager.currentItem = 1
        // A nested lookup: outer page 1, then its inner page 0. The chain stays null until both
        // fragments and the view exist.
        session.await("no current duty") { page(root, 1)?.let { page(it, 0) }?.view?.shown("Нет текущего дежурства") != null }
        val booked = page(root, 1)!!.requireView()
        assertNull(booked.shown("Стать самозанятым"))
        assertNull(booked.shown("Отменить дежурство"))
    }

    @Test
    fun aPointOfTheCurrentRouteOpensItsOrder() {
        // The shell brings its own session. It is stored in the field so that stop in @After stops
        // it.
        val shell = CourierShell().also { session = it.session }
        // A duty running now for the seed courier, with one route point added to it. addRouteDot
        // returns the order id that is checked at the end.
        val duty = DutyRoutes.startDutyNow(shell.server, LocalServer.SEED_COURIER_LOGIN, 4)
        val order = DutyRoutes.addRouteDot(shell.server, duty, "ул. Первая, 1", 55.75, 37.61, "500")
        // Selecting the bottom navigation item opens the duty tab the way a tap would.
        shell.open().activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.courier_duty
        var tabs: MyOrderCourierDutyBinding? = null
        // The binding is captured as a side effect of the condition, so tabs holds the last bound
        // view once the wait ends.
        session.await("the duty tabs") { shell.screen<DutyRootFragment>()?.view?.let { MyOrderCourierDutyBinding.bind(it) }.also { tabs = it }?.tabLayout?.tabCount == 3 }
        tabs!!.tabLayout.getTabAt(1)!!.select()
        var route: RecyclerView? = null
        session.await("the route") { shell.screen<RendaVanFragment>()?.view?.findViewById<RecyclerView>(R.id.rendaVanRecycler).also { route = it } != null }
        // The order this row opens is checked against the added point's order below.
        route!!.row(1).performClick()
        session.await("its order") {
            // The order screen is ready once its list shows two items.
            shell.screen<OrderCourierFragment>()?.view?.let { FragmentOrderCourierBinding.bind(it).recyclerViewOrder.adapter?.itemCount } == 2
        }
        // The orderId navigation argument is a string and must match the id of the point's order.
        assertEquals("$order", shell.nav.currentBackStackEntry!!.arguments!!.getString("orderId"))
    }
}
