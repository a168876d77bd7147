package com.app.peshkariki.Fragment.ordercourierfragment

import com.app.peshkariki.R
import l2.c_2

internal class ShowLoadErrorDialog(private val fragment: OrderCourierFragment) : (c_2) -> Unit {

    /**
     * Non-cancelable, so the cancel button, which navigates back, is the only way out.
     */
    fun showLoadError(dialog: c_2) {
        dialog.z(null, fragment.getString(R.string.error))
        dialog.o(null, fragment.getString(R.string.failed_to_load_order_data))
        dialog.w(null, fragment.getString(R.string.cancel), NavigateBackAction(fragment))
        dialog.b(false)
    }

    override fun invoke(p1: c_2) {
        showLoadError(p1)
    }
}
