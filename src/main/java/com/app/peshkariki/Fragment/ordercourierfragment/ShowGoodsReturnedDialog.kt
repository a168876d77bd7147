package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import l2.c_2

/**
 * Non-cancelable dialog whose message joins two strings with a newline.
 */
internal class ShowGoodsReturnedDialog(private val fragment: OrderCourierFragment) : (c_2) -> Unit {

    fun showGoodsReturned(dialog: c_2) {
        dialog.z(null, fragment.getString(R.string.return_registration))
        dialog.o(null, fragment.getString(R.string.goods_returned) + "\n" + fragment.getString(R.string.goods_must_be_returned_to_shop))
        dialog.b(false)
    }

    override fun invoke(p1: c_2) {
        showGoodsReturned(p1)
    }
}
