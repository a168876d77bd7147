/*
 * Builds a bank-card-required dialog from an order-take event. The title and message come from the
 * event. The positive button passes the event's order id to the fragment's navigateToFragment, and
 * the negative button only closes the dialog.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.R
import ordertake.OrderTakeEvent

class ActionRequiredDialog(
    private val event: OrderTakeEvent,
    private val fragment: OrdersListClientFragment
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        with(dialog) {
            // The event must be ShowBankCardRequiredDialog, because any other subtype makes this
            // cast throw before any text is set.
            title(text = (event as OrderTakeEvent.ShowBankCardRequiredDialog).title)
            message(text = (event as OrderTakeEvent.ShowBankCardRequiredDialog).message)
            positiveButton(text = context.getString(R.string.addBankCard)) {
                fragment.navigateToFragment(
                    (event as OrderTakeEvent.ShowBankCardRequiredDialog).orderId
                )
            }
            negativeButton(text = context.getString(R.string.close))
        }
    }

}
