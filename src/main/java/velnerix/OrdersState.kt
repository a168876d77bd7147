/*
 * The list's states. Object states carry nothing. Loaded carries the orders, OpenTab carries a
 * nullable step and Toast carries its text, each read back through its accessor.
 */
package velnerix

import app.ui.ArgsMarker
import com.app.peshkariki.Model.OrderX

/**
 * States of the courier "my orders" list: CourierOrderListViewModel posts them, OrdersFragment
 * renders them.
 */
sealed class OrdersState : ArgsMarker {
    object Idle : OrdersState()
    object ShowInfo : OrdersState()
    object ShowError : OrdersState()
    object ShowEmpty : OrdersState()
    object LoadFailed : OrdersState()
    object UpdateFailed : OrdersState()
    data class Loaded(val orders: List<OrderX>) : OrdersState() {
        fun items(): List<OrderX> = orders
    }
    /**
     * The step can be null.
     */
    data class OpenTab(val stepNumber: Int?) : OrdersState() {
        fun step(): Int? = stepNumber
    }
    data class Toast(val text: String) : OrdersState() {
        fun message(): String = text
    }
}
