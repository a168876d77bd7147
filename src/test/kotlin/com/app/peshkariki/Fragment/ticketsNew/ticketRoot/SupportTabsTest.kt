/*
 * Seeds an answered open ticket and a closed one on the server, then adds TicketRootFragment
 * straight into a ScreenHost activity and checks its three tabs and the new-request button.
 * ScreenHost opens faqAnswerFragment with an empty TicketItems, which provides the activity and
 * its navigation. The tab pages are looked up by the tags "f0" to "f2", which ViewPager2's
 * FragmentStateAdapter gives them with default item ids.
 */
package com.app.peshkariki.Fragment.ticketsNew.ticketRoot

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.support.SupportSession
import app.ui.binding.FrTicketRootBinding
import app.ui.binding.FrTicketsOpenQuestionsBinding
import app.ui.binding.FragmentTicketsNewBinding
import app.ui.binding.ItemTicketListBinding
import app.ui.binding.TicketsCloseQuestionsBinding
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import localserver.CourierRecords
import localserver.SupportRoutes
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The support tab as the bottom menus open it: FAQ themes, an open and a closed question, a new request. */
@RunWith(RobolectricTestRunner::class)
class SupportTabsTest {
    private lateinit var session: SupportSession
    private lateinit var host: ScreenHost

    @Before
    fun start() {
        session = SupportSession()
        host = ScreenHost(R.id.faqAnswerFragment, bundleOf("ticketItem" to TicketItems()))
    }

    @After
    fun stop() = session.stop()

    /**
     * Returns null while the page at that position has not been made yet.
     */
    private fun page(root: Fragment, position: Int): Fragment? = root.childFragmentManager.findFragmentByTag("f$position")

    @Test
    fun themesOpenAndClosedQuestionsAndANewRequest() {
        val token = PreferenceManager.getDefaultSharedPreferences(host.activity).getString("token", null)
        // Adds a ticket, with the question URL-encoded in UTF-8 as ticket[quest], and returns the
        // new ticket's id as a string.
        fun ask(quest: String) = CourierRecords.call(session.server, token, "ticket/add?ticket%5Bquest%5D=" + URLEncoder.encode(quest, "UTF-8"))["ticketId"] as String
        // The answered ticket stays open and the second one is closed, so each of the open and
        // closed tabs lists exactly one.
        SupportRoutes.answer(session.server, ask("Где оплата?").toInt(), "Оплата придёт сегодня")
        CourierRecords.call(session.server, token, "ticket/close?ticket_id=" + ask("Где чек?"))
        // commitNow makes the fragment's view at once, so it can be bound on the next line.
        val root = TicketRootFragment().also {
            host.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
        val tabs = FrTicketRootBinding.bind(root.requireView())
        assertEquals(listOf("Частые вопросы", "Открытые", "Закрытые"), List(3) { tabs.tbLayout.getTabAt(it)!!.text.toString() })
        // A page that doesn't exist yet counts as zero rows.
        session.await("themes") { page(root, 0)?.view?.let { FragmentTicketsNewBinding.bind(it).recyclerView.childCount } ?: 0 > 0 }
        // A theme opens on a tap; its title, white then, stands on the theme's red header.
        val themes = FragmentTicketsNewBinding.bind(page(root, 0)!!.requireView()).recyclerView
        themes.getChildAt(0).performClick()
        var theme: ItemTicketListBinding? = null
        session.await("the theme open") { theme = ItemTicketListBinding.bind(themes.getChildAt(0)); theme!!.recyclerView.isShown }
        // Walks up from the title through its parents to the first view with a background, which
        // must be the theme's content layout.
        assertSame(theme!!.contentLayout, generateSequence(theme!!.tvTitle as View) { it.parent as? View }.first { it.background != null })

        // Switching pages makes each page, so its list can then be read.
        tabs.viewPager.currentItem = 1
        session.await("open questions") { page(root, 1)?.view?.let { FrTicketsOpenQuestionsBinding.bind(it).rv.adapter?.itemCount } == 1 }
        tabs.viewPager.currentItem = 2
        session.await("closed questions") { page(root, 2)?.view?.let { TicketsCloseQuestionsBinding.bind(it).recyclerView.adapter?.itemCount } == 1 }

        tabs.fabNewTicket.performClick()
        // Runs the navigation the button started before the destination is checked.
        host.idle()
        assertEquals(R.id.messageTicketFragment, host.nav.currentDestination?.id)
    }
}
