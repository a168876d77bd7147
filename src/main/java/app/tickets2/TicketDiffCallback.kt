/*
 * Lets ListAdapter treat tickets with the same idTicket as one row and redraw that row only when
 * the new ticket is not equal to the old one.
 */
package app.tickets2

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.Ticket.Ticket2

class TicketDiffCallback : DiffUtil.ItemCallback<Ticket2>() {
    override fun areItemsTheSame(
        oldItem: Ticket2,
        newItem: Ticket2
    ): Boolean {
        return oldItem.idTicket == newItem.idTicket
    }

    override fun areContentsTheSame(
        oldItem: Ticket2,
        newItem: Ticket2
    ): Boolean {
        return oldItem == newItem
    }
}
