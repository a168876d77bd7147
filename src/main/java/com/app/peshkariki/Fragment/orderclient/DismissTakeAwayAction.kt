package com.app.peshkariki.Fragment.orderclient

import android.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Action to execute when the user dismisses the take-away dialog.
 * It simply dismisses the dialog without any other action.
 * @param dialog The AlertDialog instance to be dismissed.
 */
class DismissTakeAwayAction(private val dialog: AlertDialog) : Function1<MaterialDialog, Unit> {
    /**
     * Dismisses the outer AlertDialog rather than the sheet passed in.
     */
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
