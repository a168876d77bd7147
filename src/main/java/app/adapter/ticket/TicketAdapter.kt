/*
 * Lists TicketItems rows in a RecyclerView. Each row shows the item's quest text and reports taps
 * to the listener given at construction. Diffing of submitted lists is left to TicketDiffCallback.
 * The view holder is an inner class, so each holder keeps a reference to its adapter.
 */
package app.adapter.ticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TicketItemBinding
import com.app.peshkariki.Model.Ticket.TicketItems

class TicketAdapter(private val listener: (TicketItems) -> Unit) :
    ListAdapter<TicketItems, TicketAdapter.TicketViewHolder>(TicketDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val binding = TicketItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TicketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    inner class TicketViewHolder(
        private val binding: TicketItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TicketItems, listener: (TicketItems) -> Unit) {
            binding.tvTitle.text = item.quest

            // The click listener is set again on each bind, so a recycled row passes on the item
            // bound to it now.
            itemView.setOnClickListener { handleClick(listener, item, it) }
        }
        private fun handleClick(listener: (TicketItems) -> Unit, ticket: TicketItems, view: View) {
            listener(ticket)
        }
    }
}
