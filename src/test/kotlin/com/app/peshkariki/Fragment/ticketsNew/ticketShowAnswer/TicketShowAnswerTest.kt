/*
 * Checks that the FAQ answer screen shows a question and its answer, then opens a new request
 * about that question. ScreenHost opens the screen in the root navigation with a TicketItems
 * argument. The test then reads the bound views, taps the button, and checks where the navigation
 * lands and which arguments it carries.
 */
package com.app.peshkariki.Fragment.ticketsNew.ticketShowAnswer

import androidx.core.os.bundleOf
import app.ui.binding.TicketAnswerBinding
import com.app.peshkariki.Fragment.Ticket.MessageTicketArgs
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A FAQ answer in the app's root navigation, and "ask a question" opening a new request on that question. */
@RunWith(RobolectricTestRunner::class)
class TicketShowAnswerTest {
    @Test
    fun answerIsShownAndAskingOpensARequestOnTheQuestion() {
        // The answer contains an HTML bold tag, and the assertion below expects it as plain text,
        // so the screen renders the markup rather than showing the raw string.
        val item = TicketItems().apply { idTicketItems = 7; quest = "Как взять заказ?"; answer = "Откройте <b>Заказы</b>" }
        // The argument key "ticketItem" must match the name the destination reads its TicketItems
        // from.
        val host = ScreenHost(R.id.faqAnswerFragment, bundleOf("ticketItem" to item))
        val screen = TicketAnswerBinding.bind(host.screen.requireView())
        assertEquals("Как взять заказ?", screen.questionText.text.toString())
        assertEquals("Откройте Заказы", screen.answerText.text.toString())

        screen.fab.performClick()
        // The navigation runs on the main looper, so the destination is checked only after
        // host.idle() has drained it.
        host.idle()
        assertEquals(R.id.messageTicketFragment, host.nav.currentDestination?.id)
        val args = MessageTicketArgs.fromBundle(host.nav.currentBackStackEntry!!.arguments!!)
        // The Int id 7 arrives as the String "7", paired with the question text.
        assertEquals("7" to "Как взять заказ?", args.idTicketItems to args.question)
    }
}
