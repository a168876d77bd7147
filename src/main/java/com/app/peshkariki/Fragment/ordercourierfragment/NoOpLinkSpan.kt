package com.app.peshkariki.Fragment.ordercourierfragment

import android.text.style.URLSpan
import android.view.View

/**
 * Ссылка, нажатие на которую ничего не делает
 */
class NoOpLinkSpan : URLSpan("") {
    /**
     * Clicks on this span do nothing, so the text keeps link styling without opening anything.
     */
    override fun onClick(widget: View) {
        // никакого поведения
    }
}
