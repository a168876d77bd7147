package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2

/**
 * Fills in title and message from resources and makes the dialog non-cancelable, so it closes only
 * from code.
 */
internal class ShowMessageDialog(
    private val messageRes: Int,
    private val fragment: OrderCourierFragment,
    private val textRes: Int
) : (c_2) -> Unit {

    fun buildMessageDialog(dialog: c_2) {
        dialog.z(null, dialog.context.getString(messageRes))
        dialog.o(null, fragment.getString(textRes))
        dialog.b(false)
    }

    override fun invoke(p1: c_2) {
        buildMessageDialog(p1)
    }
}
