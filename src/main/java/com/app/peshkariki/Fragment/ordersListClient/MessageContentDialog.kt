/*
 * Shows a fixed title and message with one close button that dismisses the dialog.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.R

class MessageContentDialog(
    private val title: String,
    private val message: String,
    private val fragment: OrdersListClientFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        with(dialog) {
            title(text = title)
            message(text = message)
            positiveButton(text = fragment.getString(R.string.close)) {
                dismiss()
            }
            // Back presses and taps outside the dialog do not close it, so the close button is the
            // only way out.
            cancelable(false)
        }
    }
}
