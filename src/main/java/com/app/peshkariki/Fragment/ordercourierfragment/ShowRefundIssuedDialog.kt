package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import l2.c_2

internal class ShowRefundIssuedDialog(private val fragment: OrderCourierFragment) : (c_2) -> Unit {

    /**
     * Unlike the goods-returned dialog, this one stays cancelable and offers a close button.
     */
    fun showRefundIssued(dialog: c_2) {
        dialog.z(null, fragment.getString(R.string.refund_issued))
        dialog.o(null, fragment.getString(R.string.goods_must_be_returned_to_shop))
        dialog.w(R.string.close, null, null)
    }

    override fun invoke(p1: c_2) {
        showRefundIssued(p1)
    }
}
