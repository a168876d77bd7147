/*
 * Shows order addresses in a RecyclerView and binds each row with the shared listener plus
 * adapter-wide constraints, state and operation values. submitItems is the only place these
 * change. It diffs the old snapshot against the new one, swaps in the new list and values, and
 * then dispatches the changes so that only the affected rows rebind.
 */
package app.ordercreation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.shipment.ShipmentConstraints
import app.shipment.ItemState
import app.ui.binding.NewOrderAddressBinding
import com.app.peshkariki.Fragment.ordercreation.entities.LocalMonetaryOperation
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Model.OrderX

class OrderItemAdapter(
	private val listener: OrderItemActionListener,
	initialConstraints: ShipmentConstraints,
	initialState: ItemState,
	private val order: OrderX? = null,
	initialOperation: LocalMonetaryOperation = LocalMonetaryOperation.NONE
) : RecyclerView.Adapter<AddressViewHolder>() {

	/**
	 * Every row's nested shipment list shares this pool, so inner item views can be reused across
	 * address rows.
	 */
	private val viewPool = RecyclerView.RecycledViewPool()

	private val items: MutableList<OrderItemAddress> = mutableListOf()

	private var constraints: ShipmentConstraints = initialConstraints
	private var state: ItemState = initialState
	private var operation: LocalMonetaryOperation = initialOperation

	override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
		// Each row is told whether there are exactly two addresses, and OrderItemDiffCallback
		// rebinds all rows when the count moves to or from two.
		val twoPoints = items.size == 2

		holder.bind(items[position], listener, constraints, state, operation, twoPoints)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
		val binding = NewOrderAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)

		return AddressViewHolder(binding, order).apply { this.binding.shipmentList.setRecycledViewPool(viewPool) }
	}

	fun submitItems(
		newItems: List<OrderItemAddress>,
		newConstraints: ShipmentConstraints,
		newState: ItemState,
		newOperation: LocalMonetaryOperation
	) {
		val diffCallback = OrderItemDiffCallback(
			oldItems = items,
			oldConstraints = constraints,
			oldState = state,
			oldOperation = operation,
			newItems = newItems,
			newConstraints = newConstraints,
			newState = newState,
			newOperation = newOperation
		)
		// The diff must run before items is cleared, because the callback holds this same list
		// object as oldItems, and clearing first would empty the old snapshot.
		val result = DiffUtil.calculateDiff(diffCallback)

		items.clear()
		items.addAll(newItems)

		constraints = newConstraints
		state = newState
		operation = newOperation

		result.dispatchUpdatesTo(this)
	}

	override fun getItemCount() = items.size
}
