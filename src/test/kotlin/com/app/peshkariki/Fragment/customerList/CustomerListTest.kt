/*
 * Exercises the courier's customer lists in a ScreenHost on the customerList destination:
 * favourites on the ViewPager2's first page and the blacklist on its second. The server is seeded
 * first. The seed client's taken order is chosen, which makes the courier a favourite, and another
 * client's taken order is refused with a reason through a direct API call. The test then swipes
 * rows as ItemTouchHelper would and waits on each list's contents. Finally it confirms the
 * blacklist removal in its dialog and checks that the server's blacklist ends empty.
 */
package com.app.peshkariki.Fragment.customerList

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.customer.favorite.FavoriteListFragment
import app.support.SupportSession
import app.support.shown
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListFragment
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import localserver.ClientOrders
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The courier's lists of customers (chosen by, refused), opened in the app's graph, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CustomerListTest {
    private val session = SupportSession()

    @After
    fun stop() = session.stop()

    /**
     * Finds the page fragment of the given type among the screen's child fragments and returns its
     * customerList view. The result is null until that page exists with a view, which is why
     * callers retry it inside await.
     */
    private fun list(host: ScreenHost, type: Class<out Fragment>): RecyclerView? =
        host.screen.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.findViewById(R.id.customerList)

    /** A swipe to the left on the list's first row, as its ItemTouchHelper hands it on. */
    private fun swipeFirstRowLeft(rv: RecyclerView) {
        // single() fails the test if the list carries no ItemTouchHelper or more than one.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is read from ItemTouchHelper's private mCallback field by reflection, and
        // onSwiped is called on it directly, with no touch gesture simulated. The !! below
        // requires the first row to be laid out.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
    }

    @Test
    fun theCourierSeesWhoChoseHimAndTakesARefusedCustomerOffTheBlacklist() {
        val server = session.server
        // This is the token SupportSession stored at sign-in, so the blacklist call below goes out
        // as the seed courier.
        val token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "")!!
        // The seed client keeps the courier as a favourite; another client's order the courier refuses.
        val mine = ClientOrders.made(server).also { ClientOrders.taken(server, it) }
        ClientOrders.chose(server, mine)
        val other = ClientOrders.made(server, ClientOrders.otherClient(server)).also { ClientOrders.taken(server, it) }
        assertEquals(true, CourierRecords.call(server, token, "order/AddUserToBlacklist?oid=$other&reason=Not%20ready%20again")["success"])

        val host = ScreenHost(R.id.customerList)
        session.await("favourites") { list(host, FavoriteListFragment::class.java)?.shown("Клиент Тестовый") != null }
        // A swiped favourite leaves the list.
        val favourites = list(host, FavoriteListFragment::class.java)!!
        swipeFirstRowLeft(favourites)
        session.await("favourite swiped off") { favourites.adapter!!.itemCount == 0 }
        // Page 1 is the blacklist; with smoothScroll false the pager switches at once, and its
        // fragment appears as the looper runs in the next await.
        host.activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        session.await("blacklist") { list(host, BlackListFragment::class.java)?.shown("Клиент Второй") != null }

        // A swipe to the left asks before the customer is taken off the list.
        swipeFirstRowLeft(list(host, BlackListFragment::class.java)!!)
        // Runs the main looper so the confirmation that the swipe opens is shown before it is
        // fetched as the latest dialog.
        host.idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        session.await("removed") { ClientOrders.blacklist(server, LocalServer.SEED_COURIER_LOGIN).isEmpty() }
    }
}
