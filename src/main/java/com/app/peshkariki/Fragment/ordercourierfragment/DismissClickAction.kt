package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2

internal class DismissClickAction(private val dialog: c_2) : (c_2) -> Unit {

    /**
     * Dismisses the captured dialog rather than the argument.
     */
    fun dismissDialog(sheet: c_2) {
        dialog.dismiss()
    }

    override fun invoke(p1: c_2) {
        dismissDialog(p1)
    }
}
