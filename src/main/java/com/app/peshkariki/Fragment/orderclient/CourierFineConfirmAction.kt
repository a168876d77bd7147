package com.app.peshkariki.Fragment.orderclient

import l2.c_2

class CourierFineConfirmAction(private val fragment: OrderClientFragment) :
    Function1<c_2, Unit> {

    /**
     * Cancels with a courier fine; this handler does not dismiss the dialog itself.
     */
    override fun invoke(it: c_2) {
        fragment.viewModel.cancelOrderWithCourierFine(fragment.orderId)
    }
}
