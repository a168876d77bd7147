/*
 * Shows a list of Ticket2 rows, each holding its own nested list of ticket items that expands or
 * collapses according to the ticket's open flag. A tap on a whole row goes to the listener lambda.
 * A tap on a nested item goes to adapterOnClickListener. Rows change only through submitList,
 * which TicketDiffCallback diffs.
 */
package app.tickets2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ticket.TicketAdapter as TicketItemsAdapter
import app.ui.binding.ItemTicketListBinding
import com.app.peshkariki.Model.Ticket.Ticket2
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R

/**
 * adapterOnClickListener receives taps on nested ticket items, while listener receives taps on the
 * whole ticket row.
 */
class TicketAdapter(
    private val adapterOnClickListener: TicketItemClickListener,
    private val listener: (Ticket2) -> Unit,
) :
    ListAdapter<Ticket2, TicketAdapter.TicketViewHolder>(TicketDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val binding = ItemTicketListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TicketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    /**
     * The holder is inner so its nested adapter can reach the outer adapterOnClickListener. Each
     * holder creates one nested adapter and reuses it on every bind, so a recycled row only gets a
     * new list.
     */
    inner class TicketViewHolder(private val binding: ItemTicketListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val ticketItemsAdapter =
            TicketItemsAdapter { quiz -> adapterOnClickListener.onTicketItemClick(quiz) }

        /**
         * Both branches set the icon, colors and visibilities because holders are recycled; a
         * value left unset would keep the look of the ticket shown before.
         */
        fun bind(item: Ticket2, listener: (Ticket2) -> Unit) {
            // A null ticketItems shows a count of 0; with three items the text reads "Вопросов:
            // 3".
            if (item.ticketItems != null) {
                binding.tvCountQuestion.text = "Вопросов: " + item.ticketItems!!.size
            }else {
                binding.tvCountQuestion.text = "Вопросов: " + "0"
            }
            binding.recyclerView.apply {
                adapter = ticketItemsAdapter
                layoutManager = LinearLayoutManager(context)
            }
            binding.tvTitle.text = item.title
            // Submitting a null list clears the nested adapter's rows.
            ticketItemsAdapter.submitList(item.ticketItems)
            // Only open == 1 counts as expanded; any other value, such as 0 or 2, shows the
            // collapsed layout with the count and no nested list.
            if (item.open == 1) {
                binding.ivMetro.setImageResource(R.drawable.ic_drop_up_24)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        MyApplication.appContext,
                        R.color.colorTextWhite
                    )
                )
                binding.contentLayout.background = ContextCompat.getDrawable(
                    MyApplication.appContext,
                    R.color.colorRed
                )
                binding.tvCountQuestion.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                binding.ivMetro.setImageResource(R.drawable.ic_drop_down_24)
                binding.contentLayout.background = ContextCompat.getDrawable(
                    MyApplication.appContext,
                    R.color.colorTextWhite
                )
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        MyApplication.appContext,
                        R.color.colorTextBlack
                    )
                )
                binding.tvTitle.text = item.title
                binding.tvCountQuestion.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
            // The lambda captures the item from this bind, so a recycled holder reports the ticket
            // it currently shows.
            itemView.setOnClickListener { listener(item) }
        }
    }
}
