package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import l2.c_2

/**
 * Only valid for a Message state; any other state makes the cast throw.
 */
internal class ShowOrderFinishedDialog(private val state: OrderCourierState) : (c_2) -> Unit {

    fun showOrderFinished(dialog: c_2) {
        dialog.z(R.string.autocompletion_code_accepted, null)
        // Falls back to the generic finished text when the state carries no text.
        dialog.o(null, (state as OrderCourierState.Message).text ?: dialog.context.getString(R.string.order_is_finished))
        dialog.w(R.string.close, null, null)
    }

    override fun invoke(p1: c_2) {
        showOrderFinished(p1)
    }
}
