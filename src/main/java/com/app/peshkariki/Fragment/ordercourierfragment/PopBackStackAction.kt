package com.app.peshkariki.Fragment.ordercourierfragment

import l2.c_2
import m1.d_2

/**
 * Same behaviour as NavigateBackAction.
 */
internal class PopBackStackAction(private val fragment: OrderCourierFragment) : (c_2) -> Unit {

    fun navigateBack(sheet: c_2) {
        d_2.a(fragment).T()
    }

    override fun invoke(p1: c_2) {
        navigateBack(p1)
    }
}
