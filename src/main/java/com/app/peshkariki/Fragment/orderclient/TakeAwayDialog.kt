package com.app.peshkariki.Fragment.orderclient

import android.app.AlertDialog
import com.app.peshkariki.R
import l2.c_2

/**
 * Sets up the take-away dialog.
 * @param dialog The AlertDialog instance to be dismissed.
 */
class TakeAwayDialog(
    private val fragment: OrderClientFragment,
    private val dialog: AlertDialog
) : Function1<c_2, Unit> {

    override fun invoke(sheet: c_2) {
        sheet.apply {
            z(text = fragment.getString(R.string.info))
            o(text = fragment.getString(R.string.confirm_courier_take_away_order))
            // Both buttons act on the AlertDialog given in the constructor, not on this sheet.
            w(
                text = fragment.getString(R.string.take_away),
                click = TakeAwayConfirmAction(fragment, dialog)
            )
            q(
                text = fragment.getString(R.string.cancel),
                click = DismissTakeAwayAction(dialog)
            )
        }
    }
}
