/*
 * Button callback that dismisses the captured dialog, not its argument, and then runs onConfirm.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog

class AlternateConfirmAction(
    private val dialog: MaterialDialog,
    private val onConfirm: () -> Unit
) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        dialog.dismiss()
        onConfirm()
    }
}
