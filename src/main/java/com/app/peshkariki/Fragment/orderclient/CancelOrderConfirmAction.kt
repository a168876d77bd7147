package com.app.peshkariki.Fragment.orderclient

import l2.c_2

class CancelOrderConfirmAction(private val dialog: c_2, private val fragment: OrderClientFragment) :
    Function1<c_2, Unit> {

    /**
     * Dismisses first, then asks the view model to cancel with a null second argument.
     */
    override fun invoke(it: c_2) {
        dialog.dismiss()
        fragment.viewModel.cancelOrder(fragment.orderId, null)
    }
}
