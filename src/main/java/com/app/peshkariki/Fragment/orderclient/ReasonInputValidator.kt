package com.app.peshkariki.Fragment.orderclient

import l2.c_2
import m2.c

/**
 * Action to be executed when the input text changes.
 * It validates the input and enables/disables the positive button.
 */
object ReasonInputValidator : Function2<c_2, CharSequence, Unit> {
    override fun invoke(dialog: c_2, text: CharSequence) {
        // Strictly more than 10 characters is required here, so exactly 10 keeps the positive
        // button disabled.
        val enabled = text.length > 10
        dialog.c(l2.m_2.POSITIVE, enabled)
    }
}
