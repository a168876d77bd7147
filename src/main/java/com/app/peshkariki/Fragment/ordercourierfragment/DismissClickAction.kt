/*
 * Dialog button callback that dismisses the dialog given at construction and ignores the dialog
 * argument passed with each click.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissClickAction(private val dialog: MaterialDialog) : (MaterialDialog) -> Unit {

    fun dismissDialog(sheet: MaterialDialog) {
        dialog.dismiss()
    }

    override fun invoke(p1: MaterialDialog) {
        dismissDialog(p1)
    }
}
