/*
 * Confirm-button callback that closes the held dialog, then cancels the fragment's current order.
 */
package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog

class CancelOrderConfirmAction(private val dialog: MaterialDialog, private val fragment: OrderClientFragment) :
    Function1<MaterialDialog, Unit> {

    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
        // The second argument is always null from this path.
        fragment.viewModel.cancelOrder(fragment.orderId, null)
    }
}
