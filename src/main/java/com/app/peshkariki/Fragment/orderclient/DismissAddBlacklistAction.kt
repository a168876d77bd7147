package com.app.peshkariki.Fragment.orderclient

import l2.c_2

/**
 * Action to be executed when the "Cancel" button in the blacklist dialog is clicked.
 * It simply dismisses the dialog.
 */
class DismissAddBlacklistAction(private val dialog: c_2) : Function1<c_2, Unit> {
    /**
     * Closes the dialog without adding anyone to the blacklist.
     */
    override fun invoke(it: c_2) {
        dialog.dismiss()
    }
}
