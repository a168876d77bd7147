package com.app.peshkariki.Fragment.ordercourierfragment

import ej.h0_2
import hj.h_2

internal class TimerStateCollector(
    private val fragment: OrderCourierFragment,
    private val scope: h0_2
) {

    /**
     * Ties order updates to the given scope, so collection stops when that scope ends.
     */
    fun collect() {
        h_2.j(h_2.k(fragment.viewModel.observeOrder(), TimerTickCollector(fragment)), scope)
    }
}
