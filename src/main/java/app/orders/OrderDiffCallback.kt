package app.orders

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.OrderX

/**
 * Rows match by order id; a changed field of the same order rebinds that row in place.
 */
class OrderDiffCallback : DiffUtil.ItemCallback<OrderX>() {
    /**
     * Only ids decide row identity, so two orders with one id count as one row.
     */
    override fun areItemsTheSame(oldItem: OrderX, newItem: OrderX): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OrderX, newItem: OrderX): Boolean = oldItem == newItem
}
