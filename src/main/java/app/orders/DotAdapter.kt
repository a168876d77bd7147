package app.orders

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.dots.DotDiffCallback
import app.dots.DotsAdapter
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.Model.OrderX

/**
 * Addresses of one available order; rows are drawn by DotsAdapter's list_dots row, and a tap on
 * any of them opens the order.
 */
class DotAdapter(
    private val order: OrderX,
    private val listener: OrderActionListener
) : ListAdapter<DotX, DotsAdapter.DotViewHolder>(DotDiffCallback()) {

    /**
     * Row views come from DotsAdapter, and the click set here replaces any click DotsAdapter set,
     * so every row opens the whole order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotsAdapter.DotViewHolder =
        DotsAdapter(currentList, 0).onCreateViewHolder(parent, viewType).also { holder ->
            holder.itemView.setOnClickListener { listener.onOrderClick(order) }
        }

    /**
     * Binding is left to DotsAdapter over this adapter's current list.
     */
    override fun onBindViewHolder(holder: DotsAdapter.DotViewHolder, position: Int) =
        DotsAdapter(currentList, 0).onBindViewHolder(holder, position)
}
