/*
 * Follows one support question through the tabs' view model: the theme list, a new ticket in the
 * active list, an answer that marks it unread, and closing it. Tickets are created and closed
 * through the repository and answered on the server. Every change is observed through reload,
 * which asks for the user's tickets again and waits for the given condition.
 */
package app.support

import com.app.peshkariki.Fragment.ticketsNew.ticketRoot.TicketRootFragment
import com.app.peshkariki.MyApplication
import kotlinx.coroutines.runBlocking
import localserver.SupportRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The support tabs' view model, as the app's component builds it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class TicketRootViewModelTest {
    private lateinit var session: SupportSession
    private lateinit var vm: TicketRootViewModel

    @Before
    fun start() {
        session = SupportSession()
        val factory = TicketRootFragment().also { MyApplication.application.appComponent.inject(it) }.viewModelFactory
        vm = factory.create(TicketRootViewModel::class.java)
    }

    @After
    fun stop() = session.stop()

    private fun reload(what: String, done: () -> Boolean) {
        vm.loadMyTickets()
        session.await(what, done)
    }

    @Test
    fun themesThenAQuestionAnsweredBySupportAndClosed() {
        vm.loadMenuTickets()
        session.await("themes") { vm.getMenuTicketList().value != null }
        assertEquals(listOf("Заказы", "Оплата", "Аккаунт"), vm.getMenuTicketList().value!!.map { it.title })

        val created = runBlocking { session.repository.newTicket("", "Оплата", "3", "Где оплата?") }
        // The new ticket's id comes back as text in the data map; the answer below needs it as an
        // int.
        val id = (created.data() as Map<*, *>)["ticketId"] as String
        reload("open question, nothing unread") {
            // Both must hold in one check: the new ticket is the only active one, and nothing is
            // unread yet.
            vm.getActiveTickets().value?.map { it.ticketId } == listOf(id) && vm.getTicketsWithNewMessages().value?.isEmpty() == true
        }

        SupportRoutes.answer(session.server, id.toInt(), "Оплата придёт сегодня")
        // The support answer makes the ticket count as having a new message.
        reload("unread answer") { vm.getTicketsWithNewMessages().value?.size == 1 }

        runBlocking { session.repository.closeTicket(id) }
        reload("closed question") {
            // The closed ticket moves to the completed list, the active list empties and the view
            // model ends in the Success state.
            vm.getCompletedTickets().value?.map { it.ticketId } == listOf(id) && vm.getActiveTickets().value!!.isEmpty() &&
                vm.currentState == ApiConfig.Success
        }
    }
}
