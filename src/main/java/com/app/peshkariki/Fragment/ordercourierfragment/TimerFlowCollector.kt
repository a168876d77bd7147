/*
 * Ignores each incoming value and emits a DelayTimer from the view model instead. Empty timeout
 * text gives a zero, hidden timer.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.timer.DelayTimer
import kotlinx.coroutines.flow.FlowCollector

class TimerFlowCollector<T>(
    private val collector: FlowCollector<DelayTimer>,
    private val viewModel: OrderCourierFragmentViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        val delayTimer: DelayTimer? = if (viewModel.timeoutText.isNotEmpty()) {
            // This uses integer division. A timeLimit of 1740 gives 29 + 1 = 30, so the timer
            // shows while busy; 1800 gives 31, so it stays hidden.
            val showTimer = viewModel.isBusy && ((viewModel.timeLimit / 60L + 1) <= 30L)
            DelayTimer(viewModel.timeLimit, showTimer)
        } else {
            DelayTimer(0L, false)
        }
        collector.emit(delayTimer!!)
    }
}
