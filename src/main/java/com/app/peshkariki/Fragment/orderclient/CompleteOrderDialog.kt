/*
 * Configures a MaterialDialog with a title, a confirmation message and two buttons for finishing
 * an order. The positive button runs CompleteOrderAction, which asks the view model to finish the
 * fragment's order. The negative button only dismisses this same dialog.
 */
package com.app.peshkariki.Fragment.orderclient

import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Sets up the complete order dialog.
 */
class CompleteOrderDialog(private val fragment: OrderClientFragment) : Function1<MaterialDialog, Unit> {

    override fun invoke(sheet: MaterialDialog) {
        sheet.apply {
            title(text = fragment.getString(R.string.complete_order))
            message(text = fragment.getString(R.string.you_confirm_all_conditions_delivery_met))
            positiveButton(
                text = fragment.getString(R.string.complete),
                click = CompleteOrderAction(fragment)
            )
            negativeButton(
                text = fragment.getString(R.string.cancel),
                click = DismissCompleteOrderAction(sheet)
            )
        }
    }
}
