package app.orders

import com.app.peshkariki.Model.OrderX

/**
 * What a row of the available orders list reports to its screen.
 */
interface OrderActionListener {
    /**
     * Each callback gets the row's whole order, not its position.
     */
    fun onTakeClick(order: OrderX)
    fun onOrderClick(order: OrderX)
    fun onNavigateClick(order: OrderX)
    fun onActionClick(order: OrderX)
    fun onIconsClick(order: OrderX)
}
