package com.app.peshkariki.Fragment.orderclient

import android.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Action to execute when the user confirms they have taken the order.
 * It marks the order as taken by the courier and dismisses the dialog.
 * @param dialog The AlertDialog instance to be dismissed.
 */
class TakeAwayConfirmAction(
    private val fragment: OrderClientFragment,
    private val dialog: AlertDialog
) : Function1<MaterialDialog, Unit> {
    /**
     * Marks the order first, then dismisses the AlertDialog passed in, not the sheet it receives.
     */
    override fun invoke(it: MaterialDialog) {
        fragment.viewModel.markTakenByCourier(fragment.orderId)
        dialog.dismiss()
    }
}
