package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2
import q2.a_2

/**
 * Dismisses the dialog first, then passes the text read from the dialog to the fragment.
 */
internal class CancelOrderAction(
    private val dialog: c_2,
    private val fragment: OrderCourierFragment
) : (c_2) -> Unit {

    fun onCancelConfirmed(cancelOrderButton: c_2) {
        dialog.dismiss()
        // The typed text is read from the dialog handed to the callback, not from the stored one.
        fragment.onDotCommentChanged(a_2.a(cancelOrderButton).text.toString())
    }

    override fun invoke(p1: c_2) {
        onCancelConfirmed(p1)
    }
}
