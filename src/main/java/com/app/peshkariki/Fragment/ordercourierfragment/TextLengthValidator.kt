package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled

internal object TextLengthValidator : (MaterialDialog, CharSequence) -> Unit {

    /**
     * The positive button is enabled only when the text has more than ten characters after passing
     * through trim().
     */
    fun updatePositiveButtonState(materialDialog: MaterialDialog, charSequence: CharSequence) {
        materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, charSequence.trim().length > 10)
    }

    override fun invoke(p1: MaterialDialog, p2: CharSequence) {
        updatePositiveButtonState(p1, p2)
    }
}
