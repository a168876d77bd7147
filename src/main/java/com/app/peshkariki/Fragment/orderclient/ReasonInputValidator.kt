package com.app.peshkariki.Fragment.orderclient

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.actions.setActionButtonEnabled

/**
 * Action to be executed when the input text changes.
 * It validates the input and enables/disables the positive button.
 */
object ReasonInputValidator : Function2<MaterialDialog, CharSequence, Unit> {
    override fun invoke(dialog: MaterialDialog, text: CharSequence) {
        // Strictly more than 10 characters is required here, so exactly 10 keeps the positive
        // button disabled.
        val enabled = text.length > 10
        dialog.setActionButtonEnabled(com.afollestad.materialdialogs.WhichButton.POSITIVE, enabled)
    }
}
