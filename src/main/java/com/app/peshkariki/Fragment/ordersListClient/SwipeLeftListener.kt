package com.app.peshkariki.Fragment.ordersListClient

/**
 * Forwards the swiped list position unchanged to the fragment's showOrderActions.
 */
class SwipeLeftListener(private val fragment: OrdersListClientFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.showOrderActions(position)
    }
}
