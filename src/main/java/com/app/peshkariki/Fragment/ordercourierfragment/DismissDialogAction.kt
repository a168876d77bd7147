package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2

/**
 * Ignores its argument and dismisses the dialog captured at construction.
 */
internal class DismissDialogAction(private val dialog: c_2) : (c_2) -> Unit {

    fun dismissDialog(sheet: c_2) {
        dialog.dismiss()
    }

    override fun invoke(p1: c_2) {
        dismissDialog(p1)
    }
}
