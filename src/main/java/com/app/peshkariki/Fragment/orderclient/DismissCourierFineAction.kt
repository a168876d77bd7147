/*
 * Negative-button callback that only dismisses the dialog it was built with, ignoring its
 * argument.
 */
package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog

class DismissCourierFineAction(private val dialog: MaterialDialog) :
    Function1<MaterialDialog, Unit> {

    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
