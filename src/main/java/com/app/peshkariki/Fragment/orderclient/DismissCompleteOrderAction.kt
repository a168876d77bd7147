package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Action to execute if the user cancels the order completion dialog.
 * It simply dismisses the dialog.
 */
class DismissCompleteOrderAction(private val dialog: MaterialDialog) : Function1<MaterialDialog, Unit> {
    /**
     * Closes the dialog and leaves the order as it is.
     */
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
