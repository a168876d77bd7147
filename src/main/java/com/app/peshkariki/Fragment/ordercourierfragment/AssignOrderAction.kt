/*
 * Dialog sheet callback that passes the fragment's current order and the given stage to the
 * fragment's showAutocomplete.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.dialog.DialogSheet

class AssignOrderAction(
    private val stage: Int?,
    private val fragment: OrderCourierFragment
) : (DialogSheet) -> Unit {

    override fun invoke(sheet: DialogSheet) {
        updateOrderStatus(sheet)
    }

    private fun updateOrderStatus(sheet: DialogSheet) = fragment.apply {
        // A null stage skips the call entirely.
        stage?.let { currentStage ->
            val order = this.order
            showAutocomplete(order, currentStage)
        }
    }
}
