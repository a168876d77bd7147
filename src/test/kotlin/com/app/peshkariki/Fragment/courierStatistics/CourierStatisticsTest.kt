/*
 * Checks the courier statistics against the local server. Before each test the server records
 * deliveries of 500 and 700 by the seed courier and 2000 by another courier, all to the seed
 * client. One test opens RootStatisticsFragment in a ScreenHost and reads its two pager pages,
 * found by the tags "f0" and "f1". The other builds RenriToViewModel from the factory injected
 * into a RenriToFragment and reads the ranking directly.
 */
package com.app.peshkariki.Fragment.courierStatistics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.rating.Rating2
import app.support.SupportSession
import app.ui.binding.CourierStatisticsBinding
import app.ui.binding.CourierStatisticsBinding2
import app.ui.binding.RenriToBestRecyclerBinding
import app.ui.binding.RenriToBinding
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renrito.RenriToFragment
import renrito.RenriToState
import renrito.RenriToViewModel

/** The statistics tabs (top couriers, my statistics) against the local server. */
@RunWith(RobolectricTestRunner::class)
class CourierStatisticsTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
        val client = LocalServer.SEED_CLIENT_LOGIN
        // 500 + 700 gives the seed courier a sum of 1200 over two orders, the figures the second
        // tab and the ranking expect.
        CourierRecords.delivered(session.server, LocalServer.SEED_COURIER_LOGIN, client, 500)
        CourierRecords.delivered(session.server, LocalServer.SEED_COURIER_LOGIN, client, 700)
        CourierRecords.delivered(session.server, "79990000004", client, 2000)
    }

    @After
    fun stop() = session.stop()

    @Test
    fun tabsShowTheTopCouriersAndMyIncome() {
        val host = ScreenHost(R.id.courierStatisticsFragment)
        val root = host.screen as RootStatisticsFragment
        val tabs = CourierStatisticsBinding.bind(root.requireView())
        assertEquals(listOf("Топ-15", "Моя статистика"), (0..1).map { tabs.tabLayout.getTabAt(it)!!.text.toString() })

        // Page 0 is looked up by its tag "f0"; page 1 is looked up by "f1" only after the pager
        // has moved to it.
        val top = RenriToBinding.bind(root.childFragmentManager.findFragmentByTag("f0")!!.requireView())
        session.await("top couriers") { top.ratingRecycler.childCount > 0 }
        // The list's first child is a podium view, and its first place holds the highest sum,
        // 2000.
        val podium = RenriToBestRecyclerBinding.bind(top.ratingRecycler.getChildAt(0))
        assertEquals("Курьер Третий", podium.firstPlace.name.text.toString())

        // Switching to page 1 and idling creates the second page before it is looked up.
        tabs.viewPager.currentItem = 1
        host.idle()
        val mine = CourierStatisticsBinding2.bind(root.childFragmentManager.findFragmentByTag("f1")!!.requireView())
        // Day income of 1200 is the two deliveries of 500 and 700 made in setup, and the order
        // count is 2.
        session.await("my income") { mine.tvIncomeDay.text.toString() == "1200 ₽" }
        assertEquals("2", mine.tvNumbersOrdersAll.text.toString())
        // Each value keeps its label beside it: the row's period, the list's name.
        fun labelOf(value: View) = (value.parent as ViewGroup).let { (it.getChildAt(it.indexOfChild(value) - 1) as TextView).text.toString() }
        assertEquals(listOf("За день", "За всё время", "В избранных"), listOf(mine.tvIncomeDay, mine.tvIncomeAll, mine.tvCountFavorite).map(::labelOf))
    }

    @Test
    fun topCouriersAreRankedBySumWithTheFirstThreeTogether() {
        val factory = RenriToFragment().also { MyApplication.application.appComponent.inject(it) }.viewModelFactory
        val vm = factory.create(RenriToViewModel::class.java)
        session.await("top") { vm.currentState is RenriToState.SuccessState }
        // The ranking comes as the first item, a RatingList holding the ratings in order.
        val top = ((vm.currentState as RenriToState.SuccessState).items[0] as Rating2.RatingList).ratingItems
        assertEquals(listOf("Курьер Третий", "Курьер Тестовый", "Курьер Второй"), top.map { it.name })
        // Ranked by delivered sum: 2000, then 1200, then 0 for the courier with no deliveries.
        assertEquals(listOf(2000, 1200, 0), top.map { it.ratingValue })
    }
}
