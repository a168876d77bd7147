/*
 * Button handler that closes the stored dialog first and only afterwards invokes onConfirm.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog

class ConfirmAction(
    private val dialog: MaterialDialog,
    private val onConfirm: () -> Unit
) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        dialog.dismiss()
        onConfirm()
    }
}
