/*
 * Button callback for an input dialog: it dismisses the held dialog, then hands the typed text to
 * the fragment's onDotCommentChanged.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField

internal class CancelOrderAction(
    private val dialog: MaterialDialog,
    private val fragment: OrderCourierFragment
) : (MaterialDialog) -> Unit {

    fun onCancelConfirmed(cancelOrderButton: MaterialDialog) {
        dialog.dismiss()
        // The text is read from the clicked dialog's input field, not from the held dialog.
        fragment.onDotCommentChanged(cancelOrderButton.getInputField().text.toString())
    }

    override fun invoke(p1: MaterialDialog) {
        onCancelConfirmed(p1)
    }
}
