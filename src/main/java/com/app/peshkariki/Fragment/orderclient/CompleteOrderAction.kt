package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Action to execute when the user confirms the completion of an order.
 * It asks the view model to finish the order.
 */
class CompleteOrderAction(private val fragment: OrderClientFragment) : Function1<MaterialDialog, Unit> {
    /**
     * Does not dismiss the dialog; only the finish request is sent.
     */
    override fun invoke(it: MaterialDialog) {
        fragment.viewModel.shopFinishOrder(fragment.orderId)
    }
}
