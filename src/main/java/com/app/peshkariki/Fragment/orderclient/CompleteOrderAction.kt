package com.app.peshkariki.Fragment.orderclient

import l2.c_2

/**
 * Action to execute when the user confirms the completion of an order.
 * It asks the view model to finish the order.
 */
class CompleteOrderAction(private val fragment: OrderClientFragment) : Function1<c_2, Unit> {
    /**
     * Does not dismiss the dialog; only the finish request is sent.
     */
    override fun invoke(it: c_2) {
        fragment.viewModel.shopFinishOrder(fragment.orderId)
    }
}
