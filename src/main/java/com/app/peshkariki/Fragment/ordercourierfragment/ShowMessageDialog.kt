/*
 * Dialog builder callback that sets a non-cancelable dialog from two string resource ids, with
 * messageRes used as the title and textRes as the message; no buttons are added.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog

internal class ShowMessageDialog(
    private val messageRes: Int,
    private val fragment: OrderCourierFragment,
    private val textRes: Int
) : (MaterialDialog) -> Unit {

    fun buildMessageDialog(dialog: MaterialDialog) {
        dialog.title(null, dialog.context.getString(messageRes))
        dialog.message(null, fragment.getString(textRes))
        dialog.cancelable(false)
    }

    override fun invoke(p1: MaterialDialog) {
        buildMessageDialog(p1)
    }
}
