/*
 * Configures a MaterialDialog asking to confirm that the courier took the order away. The positive
 * button marks the order taken through the view model and then dismisses the AlertDialog passed
 * in. The negative button dismisses only that AlertDialog, not the MaterialDialog configured here.
 */
package com.app.peshkariki.Fragment.orderclient

import android.app.AlertDialog
import com.app.peshkariki.R
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Sets up the take-away dialog.
 * @param dialog The AlertDialog instance to be dismissed.
 */
class TakeAwayDialog(
    private val fragment: OrderClientFragment,
    private val dialog: AlertDialog
) : Function1<MaterialDialog, Unit> {

    override fun invoke(sheet: MaterialDialog) {
        sheet.apply {
            title(text = fragment.getString(R.string.info))
            message(text = fragment.getString(R.string.confirm_courier_take_away_order))
            positiveButton(
                text = fragment.getString(R.string.take_away),
                click = TakeAwayConfirmAction(fragment, dialog)
            )
            negativeButton(
                text = fragment.getString(R.string.cancel),
                click = DismissTakeAwayAction(dialog)
            )
        }
    }
}
