package com.app.peshkariki.Fragment.orderclient

import l2.c_2

/**
 * Action to execute if the user cancels the order completion dialog.
 * It simply dismisses the dialog.
 */
class DismissCompleteOrderAction(private val dialog: c_2) : Function1<c_2, Unit> {
    /**
     * Closes the dialog and leaves the order as it is.
     */
    override fun invoke(it: c_2) {
        dialog.dismiss()
    }
}
