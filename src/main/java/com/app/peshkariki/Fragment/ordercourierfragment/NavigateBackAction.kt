package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2
import m1.d_2

/**
 * Navigates back from the fragment, whichever dialog triggered it.
 */
internal class NavigateBackAction(private val fragment: OrderCourierFragment) : (c_2) -> Unit {

    fun navigateBack(sheet: c_2) {
        d_2.a(fragment).T()
    }

    override fun invoke(p1: c_2) {
        navigateBack(p1)
    }
}
