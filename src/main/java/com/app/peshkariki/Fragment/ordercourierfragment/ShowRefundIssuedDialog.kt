/*
 * Dialog builder callback that sets a refund-issued title, a message from the
 * goods_must_be_returned_to_shop string, and a close button with no click callback of its own.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

internal class ShowRefundIssuedDialog(private val fragment: OrderCourierFragment) : (MaterialDialog) -> Unit {

    fun showRefundIssued(dialog: MaterialDialog) {
        dialog.title(null, fragment.getString(R.string.refund_issued))
        dialog.message(null, fragment.getString(R.string.goods_must_be_returned_to_shop))
        dialog.positiveButton(R.string.close, null, null)
    }

    override fun invoke(p1: MaterialDialog) {
        showRefundIssued(p1)
    }
}
