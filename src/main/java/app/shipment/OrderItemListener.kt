/*
 * Callbacks for row edits to quantity, units, comment and selection, for removal and for product
 * taps. Most address the item by UUID; removal uses its position in the order.
 */
package app.shipment

import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import java.util.UUID

interface OrderItemListener {
    fun onItemQuantityChanged(id: UUID, quantity: Int?)
    fun onItemAmountSet(id: UUID, quantity: Int)
    fun onItemCommentChanged(id: UUID, comment: String?)
    fun onItemRemovedAt(positionInOrder: Int)
    fun onItemUnitsChanged(id: UUID, newUnits: Int?)
    fun onProductClicked(product: OrderItemProduct)
    fun onItemToggled(id: UUID, isSelected: Boolean)
}
