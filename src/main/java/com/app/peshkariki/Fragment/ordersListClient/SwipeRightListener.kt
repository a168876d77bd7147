package com.app.peshkariki.Fragment.ordersListClient

/**
 * Passes the right-swiped position directly to the fragment's hideOrderAt.
 */
class SwipeRightListener(private val fragment: OrdersListClientFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.hideOrderAt(position)
    }
}
