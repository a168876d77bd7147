/*
 * Compares two snapshots of order items, each with its constraints and state, for DiffUtil. Items
 * match by id. Their contents count as unchanged only at the same position, with equal items and
 * equal constraints and state.
 */
package app.shipment

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct

class OrderItemDiffCallback(
    private val oldList: List<OrderItemProduct>,
    private val oldConstraints: ShipmentConstraints,
    private val oldState: ItemState,
    private val newList: List<OrderItemProduct>,
    private val newConstraints: ShipmentConstraints,
    private val newState: ItemState
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A change of state or constraints, or a switch to or from a single item, marks every
        // matched item changed. For example, going from one item to two rebinds the first item
        // too.
        return oldItemPosition == newItemPosition
                && oldList[oldItemPosition] == newList[newItemPosition]
                && !isSingleItemTransition()
                && oldState == newState
                && oldConstraints == newConstraints
    }

    // True when the list switches between exactly one item and any other count
    private fun isSingleItemTransition(): Boolean {
        return (oldList.size == 1 && newList.size != 1)
                || (oldList.size != 1 && newList.size == 1)
    }
}
