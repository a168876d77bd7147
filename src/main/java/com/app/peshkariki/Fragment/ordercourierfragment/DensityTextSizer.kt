/*
 * Message-settings callback that shrinks a dialog's message text to 12sp on low-density screens
 * and leaves the size unchanged on denser ones.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import com.afollestad.materialdialogs.message.DialogMessageSettings

internal class DensityTextSizer(private val fragment: OrderCourierFragment) : (DialogMessageSettings) -> Unit {

    fun adjustTextSize(message: DialogMessageSettings) {
        // The comparison is strict: a density of 1.5 gets 12sp, and exactly 2.0 keeps the default
        // size.
        if (fragment.resources.displayMetrics.density < 2f) {
            message.messageTextView.textSize = 12f
        }
    }

    override fun invoke(p1: DialogMessageSettings) {
        adjustTextSize(p1)
    }
}
