/*
 * Dialog button callback that closes the dialog captured at construction and ignores the dialog
 * handed to invoke.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissDialogHandler(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {

    fun dismissDialog(sheet: MaterialDialog) {
        dialog.dismiss()
    }

    override fun invoke(p1: MaterialDialog) {
        dismissDialog(p1)
    }
}
