/*
 * Shows an order-list event's title and message in a dialog whose only button closes it.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.R

class InfoDialog(private val event: OrderListEvent) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        with(dialog) {
            // The event must be ShowDialogEvent, or this cast throws.
            title(text = (event as OrderListEvent.ShowDialogEvent).title)
            message(text = (event as OrderListEvent.ShowDialogEvent).message)
            positiveButton(text = context.getString(R.string.close))
        }
    }

}
