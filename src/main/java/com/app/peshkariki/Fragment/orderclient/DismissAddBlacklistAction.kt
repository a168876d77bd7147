package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Action to be executed when the "Cancel" button in the blacklist dialog is clicked.
 * It simply dismisses the dialog.
 */
class DismissAddBlacklistAction(private val dialog: MaterialDialog) : Function1<MaterialDialog, Unit> {
    /**
     * Closes the dialog without adding anyone to the blacklist.
     */
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
