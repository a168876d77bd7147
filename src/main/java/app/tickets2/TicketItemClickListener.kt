/*
 * Callback through which a tap on a single nested ticket item reaches the screen that holds the
 * list.
 */
package app.tickets2

import com.app.peshkariki.Model.Ticket.TicketItems

interface TicketItemClickListener {
    fun onTicketItemClick(quiz: TicketItems)
}
