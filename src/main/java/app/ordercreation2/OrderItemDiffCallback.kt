/*
 * Tells DiffUtil how an address list changed between two snapshots that also carry constraints,
 * state and operation values. Rows match by id. A row counts as unchanged only if it kept its
 * position, equals its old value, and neither the shared values nor the two-address condition
 * changed.
 */
package app.ordercreation2

import androidx.recyclerview.widget.DiffUtil
import app.shipment.ShipmentConstraints
import app.shipment.ItemState
import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress

class OrderItemDiffCallback(
	private val oldItems: List<OrderItemAddress>,
	private val oldConstraints: ShipmentConstraints,
	private val oldState: ItemState,
	private val oldOperation: LocalMonetaryOperation,
	private val newItems: List<OrderItemAddress>,
	private val newConstraints: ShipmentConstraints,
	private val newState: ItemState,
	private val newOperation: LocalMonetaryOperation,
) : DiffUtil.Callback() {

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldItems[oldItemPosition]
		val newItem = newItems[newItemPosition]

		return oldItem.id == newItem.id
	}

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldItems[oldItemPosition]
		val newItem = newItems[newItemPosition]

		// Because the position must also match, a moved row is always rebound even when its
		// content is equal.
		val unchangedEquality = oldItemPosition == newItemPosition && oldItem == newItem
		val borderNotCrossed = !isSizeBoundaryCrossed()
		val statesEquality = oldState == newState
		val constraintsEquality = oldConstraints == newConstraints
		val operationEquality = oldOperation == newOperation

		// Any change to state, constraints or operation makes every matched row report changed
		// content, so the whole list rebinds.
		return unchangedEquality && borderNotCrossed && statesEquality && constraintsEquality && operationEquality
	}

	// Every row is bound with whether the list holds exactly two addresses.
	private fun isSizeBoundaryCrossed(): Boolean {
		// For example, going from 2 to 3 addresses returns true and marks every row as changed,
		// while going from 3 to 4 returns false.
		return (oldItems.size == 2 && newItems.size != 2) || (oldItems.size != 2 && newItems.size == 2)
	}

	override fun getNewListSize() = newItems.size

	override fun getOldListSize() = oldItems.size
}
