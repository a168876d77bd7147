package com.app.peshkariki.Fragment.orderclient

import com.app.peshkariki.R
import l2.c_2

/**
 * Sets up the complete order dialog.
 */
class CompleteOrderDialog(private val fragment: OrderClientFragment) : Function1<c_2, Unit> {

    override fun invoke(sheet: c_2) {
        sheet.apply {
            z(text = fragment.getString(R.string.complete_order))
            o(text = fragment.getString(R.string.you_confirm_all_conditions_delivery_met))
            // The confirm button triggers shopFinishOrder; the cancel button only dismisses the
            // sheet.
            w(
                text = fragment.getString(R.string.complete),
                click = CompleteOrderAction(fragment)
            )
            q(
                text = fragment.getString(R.string.cancel),
                click = DismissCompleteOrderAction(sheet)
            )
        }
    }
}
