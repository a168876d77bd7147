/*
 * Dialog builder callback for a failed order load: an error title and message, one positive button
 * labelled with the cancel string that pops the navigation back stack, and no cancelling by back
 * press or outside tap.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

internal class ShowLoadErrorDialog(private val fragment: OrderCourierFragment) : (MaterialDialog) -> Unit {

    fun showLoadError(dialog: MaterialDialog) {
        dialog.title(null, fragment.getString(R.string.error))
        dialog.message(null, fragment.getString(R.string.failed_to_load_order_data))
        dialog.positiveButton(null, fragment.getString(R.string.cancel), NavigateBackAction(fragment))
        dialog.cancelable(false)
    }

    override fun invoke(p1: MaterialDialog) {
        showLoadError(p1)
    }
}
