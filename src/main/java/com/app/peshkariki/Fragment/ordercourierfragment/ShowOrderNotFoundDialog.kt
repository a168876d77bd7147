/*
 * Dialog builder callback for an order that is not found: a title and message from string
 * resources, and an okay button that pops the fragment's navigation back stack.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

internal class ShowOrderNotFoundDialog(private val fragment: OrderCourierFragment) : (MaterialDialog) -> Unit {

    fun showOrderNotFound(dialog: MaterialDialog) {
        dialog.title(null, fragment.getString(R.string.orderNotFound))
        dialog.message(null, fragment.getString(R.string.orderCanBeCanceled))
        dialog.positiveButton(null, fragment.getString(R.string.okay), PopBackStackAction(fragment))
    }

    override fun invoke(p1: MaterialDialog) {
        showOrderNotFound(p1)
    }
}
