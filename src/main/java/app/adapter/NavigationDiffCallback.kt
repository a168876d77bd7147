/*
 * Diffs OrderX items, using id for identity and data equality for contents.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.OrderX

class NavigationDiffCallback : DiffUtil.ItemCallback<OrderX>() {
    override fun areItemsTheSame(oldItem: OrderX, newItem: OrderX): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: OrderX, newItem: OrderX): Boolean {
        return oldItem == newItem
    }

    /**
     * A non-null payload reaches onBindViewHolder's payloads list instead of triggering a full
     * crossfade change.
     */
    override fun getChangePayload(oldItem: OrderX, newItem: OrderX): Any {
        return Any()
    }
}
