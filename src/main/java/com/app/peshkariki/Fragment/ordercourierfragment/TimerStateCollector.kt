/*
 * Starts collecting the view model's observeOrder flow in the given scope and passes each emission
 * to a TimerTickCollector; every collect call launches another, separate collection.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class TimerStateCollector(
    private val fragment: OrderCourierFragment,
    private val scope: CoroutineScope
) {

    fun collect() {
        fragment.viewModel.observeOrder().onEach(TimerTickCollector(fragment)::invoke).launchIn(scope)
    }
}
