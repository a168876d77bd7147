package com.app.peshkariki.Fragment.ordersListClient

/**
 * Passes the selection state directly to setSwipeRefreshLocked, so the lock follows whether a
 * selection is in progress.
 */
class SelectionChangedListener(private val fragment: OrdersListClientFragment) : (Boolean) -> Unit {
    override fun invoke(isSelecting: Boolean) {
        fragment.setSwipeRefreshLocked(isSelecting)
    }
}
