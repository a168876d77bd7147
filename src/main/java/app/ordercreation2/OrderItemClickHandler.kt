/*
 * Turns the per-shipment OrderItemListener callbacks into OrderItemActionListener calls and adds
 * the address held in item. The fields are mutable, so each call forwards whatever item, listener
 * and position the handler holds at that moment.
 */
package app.ordercreation2

import app.shipment.OrderItemListener
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import java.util.UUID

/**
 * Forwards item callbacks to [listener] together with the bound address and its position.
 */
class OrderItemClickHandler(
	var item: OrderItemAddress,
	var listener: OrderItemActionListener,
	var position: Int
) : OrderItemListener {

	/**
	 * The stored position goes first and the removed index second.
	 */
	override fun onItemRemovedAt(index: Int) {
		listener.onPositionMoved(position, index)
	}

	override fun onItemQuantityChanged(id: UUID, quantity: Int?) {
		listener.onNumberChanged(item, id, quantity)
	}

	override fun onItemCommentChanged(id: UUID, comment: String?) {
		listener.onTextChanged(item, id, comment)
	}

	/**
	 * Unit changes go to onQuantityChanged, while onItemQuantityChanged above goes to
	 * onNumberChanged.
	 */
	override fun onItemUnitsChanged(id: UUID, units: Int?) {
		listener.onQuantityChanged(item, id, units)
	}

	override fun onProductClicked(shipment: OrderItemProduct) {
		listener.onProductSelected(item, shipment)
	}

	override fun onItemToggled(id: UUID, toggled: Boolean) {
		listener.onFlagToggled(item, id, toggled)
	}

	override fun onItemAmountSet(id: UUID, amount: Int) {
		listener.onAmountChanged(item, id, amount)
	}
}
