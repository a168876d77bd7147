/*
 * Confirm-button callback passing the current order id to the view model's courier-fine
 * cancellation; it dismisses nothing itself.
 */
package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog

class CourierFineConfirmAction(private val fragment: OrderClientFragment) :
    Function1<MaterialDialog, Unit> {

    override fun invoke(it: MaterialDialog) {
        fragment.viewModel.cancelOrderWithCourierFine(fragment.orderId)
    }
}
