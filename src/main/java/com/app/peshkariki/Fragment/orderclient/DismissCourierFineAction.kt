package com.app.peshkariki.Fragment.orderclient

import l2.c_2

class DismissCourierFineAction(private val dialog: c_2) :
    Function1<c_2, Unit> {

    /**
     * Closes the dialog without applying any fine.
     */
    override fun invoke(it: c_2) {
        dialog.dismiss()
    }
}
