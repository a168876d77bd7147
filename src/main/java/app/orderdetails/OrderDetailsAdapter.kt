/*
 * Shows OrderDetailsItem rows in a RecyclerView. Each row gets its own holder, which draws the
 * row's name and price, and DiffUtil compares submitted lists so only changed rows are rebound.
 */
package app.orderdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.NewOrderPriceDetailBinding
import com.app.peshkariki.Fragment.ordercreation.entities.remote.OrderDetailsItem

class OrderDetailsAdapter :
    ListAdapter<OrderDetailsItem, OrderDetailsViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = NewOrderPriceDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<OrderDetailsItem>() {
                // Two items count as the same row only when they are fully equal.
                override fun areItemsTheSame(
                    oldItem: OrderDetailsItem,
                    newItem: OrderDetailsItem
                ) = oldItem == newItem

                // Rows count as unchanged when their name and price match. isBold is not compared
                // here.
                override fun areContentsTheSame(
                    oldItem: OrderDetailsItem,
                    newItem: OrderDetailsItem
                ) = oldItem.name == newItem.name && oldItem.price == newItem.price
            }
    }
}
