/*
 * Declares the events that the order-item list raises toward its owner. OrderItemAdapter hands one
 * instance to every row it binds. OrderItemClickHandler turns per-shipment events into these calls
 * and attaches the address the row holds.
 */
package app.ordercreation2

import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import java.util.UUID

interface OrderItemActionListener {
    fun onItemRemoved(id: UUID)
    /**
     * OrderItemClickHandler calls this when a shipment is removed, passing its stored position
     * first and the removed index second.
     */
    fun onPositionMoved(position: Int, index: Int)
    fun onLabelChanged(id: UUID, label: String?)
    fun onDescriptionChanged(id: UUID, description: String?)
    fun onNoteChanged(id: UUID, note: String?)

    fun onWeightChanged(id: UUID, weight: Int?)
    fun onTextChanged(item: OrderItemAddress, id: UUID, text: String?)
    fun onOptionSelected(id: UUID, s: String?, index: Int)
    /**
     * Shipment quantity changes reach this method, while unit changes arrive at onQuantityChanged,
     * so the names cross over.
     */
    fun onNumberChanged(item: OrderItemAddress, id: UUID, number: Int?)
    fun onAddressExpanded(item: OrderItemAddress)
    fun onAddressDeleted(item: OrderItemAddress)
    fun onAmountChanged(item: OrderItemAddress, id: UUID, amount: Int)
    fun onProductSelected(item: OrderItemAddress, product: OrderItemProduct)
    fun onFlagToggled(item: OrderItemAddress, id: UUID, flag: Boolean)
    fun onQuantityChanged(item: OrderItemAddress, id: UUID, quantity: Int?)
    fun onSelectionToggled(item: OrderItemAddress, selected: Boolean)
    fun onAddressClicked(bind: OrderItemAddress)
    fun onPageChanged(i: Int)
}
