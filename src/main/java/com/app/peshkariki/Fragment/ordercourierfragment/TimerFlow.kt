/*
 * Wraps a source flow so that each value it emits is replaced by a DelayTimer built from the view
 * model's current state.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.timer.DelayTimer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerFlow(
    private val source: Flow<Any>,
    private val viewModel: OrderCourierFragmentViewModel
) : Flow<DelayTimer> {
    override suspend fun collect(collector: FlowCollector<DelayTimer>) {
        source.collect(TimerFlowCollector(collector, viewModel))
    }
}
