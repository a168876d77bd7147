/*
 * Drives MessageTicketViewModel directly against the local server. Before each test it builds the
 * view model through the factory injected into a MessageTicket and collects its eventFlow on the
 * main dispatcher into events, which the helpers poll. After each test the scope is cancelled
 * before the session stops. newRequest opens a ticket and returns its id. messages clears the
 * event log, asks for the chat and returns the list from the single success event.
 */
package com.app.peshkariki.Fragment.Ticket

import app.support.SupportSession
import com.app.peshkariki.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localserver.SupportRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The ticket chat's view model against the local server (new request, messages, a file, closing). */
@RunWith(RobolectricTestRunner::class)
class MessageTicketViewModelTest {
    private lateinit var session: SupportSession
    private lateinit var vm: MessageTicketViewModel
    private val events = mutableListOf<MessageTicketUiState>()
    /**
     * One scope per test instance; it is cancelled in stop so the collector does not outlive the
     * test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun start() {
        session = SupportSession()
        vm = MessageTicket().also { MyApplication.application.appComponent.inject(it) }.viewModelFactoryMessageTicket
            .create(MessageTicketViewModel::class.java)
        vm.eventFlow.onEach { events += it }.launchIn(scope)
    }

    @After
    fun stop() {
        scope.cancel()
        session.stop()
    }

    /**
     * Matches by equality against the whole log, so an event emitted earlier in the test also
     * satisfies it.
     */
    private fun awaitEvent(event: MessageTicketUiState) = session.await("$event") { event in events }

    private fun newRequest(): Int {
        vm.createTicket("", "Оплата", "3", "Где оплата за заказ?")
        awaitEvent(MessageTicketUiState.UiStateRequestSent)
        // The id reaches the state separately from the sent event, so it is polled on its own.
        session.await("ticket id") { vm.stateLiveData.value?.ticketId != null }
        return vm.stateLiveData.value!!.ticketId!!.toInt()
    }

    private fun messages(): List<com.app.peshkariki.Model.Ticket.TicketMessage> {
        // Clearing first means single() sees only the answer to this request; a second success
        // event would fail the test.
        events.clear()
        vm.getTicketMessage()
        session.await("messages") { events.any { it is MessageTicketUiState.UiStateSuccessGetMessage } }
        return events.filterIsInstance<MessageTicketUiState.UiStateSuccessGetMessage>().single().ticketMessages
    }

    @Test
    fun chatKeepsMessagesInOrderWithTheFileAndSupportsAnswer() {
        val id = newRequest()
        vm.newMessage("Заказ 42")
        awaitEvent(MessageTicketUiState.UiStateMessageSent)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "check.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // On this path the file goes up as given: the stored bytes stay 1, 2, 3, unlike on the
        // screen's camera path.
        vm.saveTicketFile(photo)
        awaitEvent(MessageTicketUiState.UiStateReload)
        // The support reply is written straight into the server, after the user's three entries.
        SupportRoutes.answer(session.server, id, "Оплата придёт сегодня")

        val list = messages()
        // The file shows up as a message carrying its file name, between the text sent before it
        // and the reply.
        assertEquals(listOf("Где оплата за заказ?", "Заказ 42", "check.jpg", "Оплата придёт сегодня"), list.map { it.message })
        assertTrue(list[2].isFileExist && list.last().isSentBySupport && list.first().isSentByUser)
        val kept = SupportRoutes.files(session.server, id).single()
        assertEquals(listOf<Byte>(1, 2, 3), File(java.net.URI(kept)).readBytes().toList())
        // An open ticket cannot be assessed; the next test closes one and expects the opposite.
        assertTrue(!vm.canBeAssessed)
    }

    @Test
    fun closedTicketTakesNoMessagesAndCanBeAssessed() {
        newRequest()
        vm.closeTicket()
        awaitEvent(MessageTicketUiState.UiStateExit)
        vm.newMessage("Ещё вопрос")
        // The server refuses a message on a closed ticket, and the refusal comes back as exactly
        // one UiStateError carrying the server's text.
        session.await("refusal") { events.any { it is MessageTicketUiState.UiStateError } }
        assertEquals("Обращение закрыто", events.filterIsInstance<MessageTicketUiState.UiStateError>().single().messageError)
        // The messages are reloaded before the check, which expects canBeAssessed to reflect the
        // closed ticket after that load.
        messages()
        assertTrue(vm.canBeAssessed)
    }
}
