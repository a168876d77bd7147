/*
 * Closes the stored dialog when invoked, whatever dialog instance the button passes in.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog

class DismissDialogAction(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        dialog.dismiss()
    }
}
