/*
 * Dialog builder callback for a finished order, with a fixed title, a message taken from the state
 * and a close button that has no click callback of its own.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

internal class ShowOrderFinishedDialog(private val state: OrderCourierState) : (MaterialDialog) -> Unit {

    fun showOrderFinished(dialog: MaterialDialog) {
        dialog.title(R.string.autocompletion_code_accepted, null)
        // The state must be Message, or the cast throws; a null text falls back to the
        // order_is_finished string.
        dialog.message(null, (state as OrderCourierState.Message).text ?: dialog.context.getString(R.string.order_is_finished))
        dialog.positiveButton(R.string.close, null, null)
    }

    override fun invoke(p1: MaterialDialog) {
        showOrderFinished(p1)
    }
}
