/*
 * Shows order items in a RecyclerView, binding each row with the shared listener, the current
 * constraints and the item state. updateItems replaces the list, constraints and state together
 * after diffing them against the held values, so only rows the diff reports as changed are
 * rebound.
 */
package app.shipment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewOrderShipmentBinding
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct

class OrderItemAdapter(
    val listener: OrderItemListener,
    initialConstraints: ShipmentConstraints,
    initialState: ItemState
) :
    RecyclerView.Adapter<ShipmentViewHolder>() {

    private val items = ArrayList<OrderItemProduct>()
    private var constraints = initialConstraints
    private var state = initialState

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNewOrderShipmentBinding.inflate(inflater, parent, false)
        return ShipmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShipmentViewHolder, position: Int) {
        // The last argument is true only when the list holds exactly one item.
        holder.bind(items[position], listener, constraints, state, items.size == 1)
    }

    fun updateItems(
        newItems: List<OrderItemProduct>,
        newConstraints: ShipmentConstraints,
        newState: ItemState
    ) {
        val diffCallback = OrderItemDiffCallback(
            oldList = items, oldConstraints = constraints, oldState = state,
            newList = newItems, newConstraints = newConstraints, newState = newState
        )
        // Runs before items is cleared, because the callback's oldList is this same list object
        // and would be emptied otherwise.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(newItems)
        constraints = newConstraints
        state = newState

        // Dispatched after the fields change, so rebound rows read the new values.
        diffResult.dispatchUpdatesTo(this)
    }
}
