/*
 * Dialog button callback that dismisses the held dialog and then calls onDotCommentChanged with
 * null; the clicked dialog passed in is ignored.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog

internal class DismissAndClearOrderAction(
    private val dialog: MaterialDialog,
    private val fragment: OrderCourierFragment
) : (MaterialDialog) -> Unit {

    fun dismissAndClearOrder(sheet: MaterialDialog) {
        dialog.dismiss()
        fragment.onDotCommentChanged(null)
    }

    override fun invoke(p1: MaterialDialog) {
        dismissAndClearOrder(p1)
    }
}
