/*
 * Callbacks reporting a chosen order and a possibly null list of names.
 */
package app.order.callbacks

import com.app.peshkariki.Model.OrderX

interface OrderSelectionListener {
    fun onOrderSelected(order: OrderX)
    fun onNamesSelected(names: List<String>?)
}
