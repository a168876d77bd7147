/*
 * Lists OrderService entries through a ListAdapter, which diffs each submitted list on a
 * background thread using diffCallback. Rows match by id and count as unchanged when they are
 * equal. Each row is a NewOrderServiceBinding wrapped in OrderServiceViewHolder, and
 * onBindViewHolder hands it the item together with the row-click and checkbox callbacks given at
 * construction.
 */
package app.orderservice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.NewOrderServiceBinding
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService

class OrderServiceAdapter(
    private val onClick: (OrderService) -> Unit,
    private val onCheck: (OrderService) -> Unit
) : ListAdapter<OrderService, OrderServiceViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderServiceViewHolder =
        OrderServiceViewHolder(
            NewOrderServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: OrderServiceViewHolder, position: Int) {
        holder.bind(getItem(position), onClick, onCheck)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OrderService>() {
            override fun areContentsTheSame(oldItem: OrderService, newItem: OrderService): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: OrderService, newItem: OrderService): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }

}
