/*
 * Button callback that closes the dialog given at construction and ignores the dialog argument.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog

class DismissAction(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        dialog.dismiss()
    }
}
