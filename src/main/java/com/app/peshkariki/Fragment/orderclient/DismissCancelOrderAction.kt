/*
 * Cancel-button callback that dismisses the dialog given at construction and ignores the clicked
 * one.
 */
package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog

class DismissCancelOrderAction(private val dialog: MaterialDialog) :
    Function1<MaterialDialog, Unit> {

    override fun invoke(it: MaterialDialog) {
       dialog.dismiss()
    }
}
