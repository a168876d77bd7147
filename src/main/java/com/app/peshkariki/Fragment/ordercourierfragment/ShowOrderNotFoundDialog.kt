package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import l2.c_2

internal class ShowOrderNotFoundDialog(private val fragment: OrderCourierFragment) : (c_2) -> Unit {

    /**
     * Confirming leaves the screen, since a missing order leaves nothing to show.
     */
    fun showOrderNotFound(dialog: c_2) {
        dialog.z(null, fragment.getString(R.string.orderNotFound))
        dialog.o(null, fragment.getString(R.string.orderCanBeCanceled))
        dialog.w(null, fragment.getString(R.string.okay), PopBackStackAction(fragment))
    }

    override fun invoke(p1: c_2) {
        showOrderNotFound(p1)
    }
}
