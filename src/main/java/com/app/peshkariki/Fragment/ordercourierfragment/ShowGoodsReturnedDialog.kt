/*
 * Dialog builder callback that sets a return-registration title and a message of two strings
 * joined by a newline, adds no buttons, and turns off cancelling by back press or outside tap.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

internal class ShowGoodsReturnedDialog(private val fragment: OrderCourierFragment) : (MaterialDialog) -> Unit {

    fun showGoodsReturned(dialog: MaterialDialog) {
        dialog.title(null, fragment.getString(R.string.return_registration))
        dialog.message(null, fragment.getString(R.string.goods_returned) + "\n" + fragment.getString(R.string.goods_must_be_returned_to_shop))
        dialog.cancelable(false)
    }

    override fun invoke(p1: MaterialDialog) {
        showGoodsReturned(p1)
    }
}
