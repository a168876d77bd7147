/*
 * Fills a MaterialDialog with the fragment's fixed error title and the event's message, with a
 * single close button.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.R
import ordertake.OrderTakeEvent

class ErrorDialog(
    private val fragment: OrdersListClientFragment,
    private val event: OrderTakeEvent
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        with(dialog) {
            title(text = fragment.getString(R.string.error))
            // Only ShowErrorDialog events work here, because any other subtype makes this cast
            // throw.
            message(text = (event as OrderTakeEvent.ShowErrorDialog).message)
            positiveButton(text = context.getString(R.string.close))
        }
    }

}
