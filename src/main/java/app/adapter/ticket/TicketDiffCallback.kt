/*
 * Tells the ticket list's ListAdapter how to diff TicketItems: whether two entries are the same
 * row, and whether that row needs binding again when a new list is submitted.
 */
package app.adapter.ticket

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.Ticket.TicketItems

class TicketDiffCallback : DiffUtil.ItemCallback<TicketItems>() {

    override fun areItemsTheSame(oldItem: TicketItems, newItem: TicketItems): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TicketItems, newItem: TicketItems): Boolean {
        return oldItem.idTicketItems == newItem.idTicketItems
    }
}
