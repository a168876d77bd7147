/*
 * Collects timer state for the fragment while the owner is at least STARTED.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class ObserveTimerStartedJob(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OrderCourierFragment
) {
    suspend operator fun invoke() = with(lifecycleOwner) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The collector gets the block's coroutine scope, so each STARTED run builds a fresh
            // one that is cancelled with that run.
            TimerStateCollector(fragment, this).collect()
        }
    }
}
