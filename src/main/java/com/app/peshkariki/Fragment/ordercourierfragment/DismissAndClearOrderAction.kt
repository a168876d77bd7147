package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2

/**
 * Dismisses the dialog and passes null to the fragment, clearing the comment.
 */
internal class DismissAndClearOrderAction(
    private val dialog: c_2,
    private val fragment: OrderCourierFragment
) : (c_2) -> Unit {

    fun dismissAndClearOrder(sheet: c_2) {
        dialog.dismiss()
        fragment.onDotCommentChanged(null)
    }

    override fun invoke(p1: c_2) {
        dismissAndClearOrder(p1)
    }
}
