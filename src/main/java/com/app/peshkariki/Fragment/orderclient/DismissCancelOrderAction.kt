package com.app.peshkariki.Fragment.orderclient

import l2.c_2

class DismissCancelOrderAction(private val dialog: c_2) :
    Function1<c_2, Unit> {

    /**
     * Only closes the dialog; the order is left unchanged.
     */
    override fun invoke(it: c_2) {
       dialog.dismiss()
    }
}
