package com.app.peshkariki.Fragment.ordercourierfragment

import v2.a_2

/**
 * Shrinks message text to 12 on screens with density below 2.
 */
internal class DensityTextSizer(private val fragment: OrderCourierFragment) : (a_2) -> Unit {

    fun adjustTextSize(message: a_2) {
        if (fragment.resources.displayMetrics.density < 2f) {
            message.a().textSize = 12f
        }
    }

    override fun invoke(p1: a_2) {
        adjustTextSize(p1)
    }
}
