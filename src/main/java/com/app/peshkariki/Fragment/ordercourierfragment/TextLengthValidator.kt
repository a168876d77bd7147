package com.app.peshkariki.Fragment.ordercourierfragment

import dj.g_2
import l2.c_2
import l2.m_2
import m2.a_2

internal object TextLengthValidator : (c_2, CharSequence) -> Unit {

    /**
     * The positive button is enabled only when the text has more than ten characters after passing
     * through g_2.L0.
     */
    fun updatePositiveButtonState(materialDialog: c_2, charSequence: CharSequence) {
        a_2.c(materialDialog, m_2.POSITIVE, g_2.L0(charSequence).length > 10)
    }

    override fun invoke(p1: c_2, p2: CharSequence) {
        updatePositiveButtonState(p1, p2)
    }
}
