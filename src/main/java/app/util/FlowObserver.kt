/*
 * Ties collection of a Flow to a LifecycleOwner. The observer is registered in the constructor, so
 * creating the object is all a caller needs to do. Each ON_START launches a coroutine in the
 * owner's lifecycleScope that passes every emitted value to the collector, and each ON_STOP
 * cancels that coroutine and clears the job. The extension function creates one with an empty
 * collector.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T>(lifecycleOwner: LifecycleOwner, private val flow: Flow<T>, private val collector: suspend (T) -> Unit) {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { source, event ->
                handleLifecycleEvent(source, event)
            })
    }

    private fun handleLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Each start collects anew, so values emitted while the owner is stopped never
                // reach the collector.
                job = source.lifecycleScope.launch {
                    flow.collect {
                        collector(it)
                    }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                job?.cancel()
                job = null
            }
            else -> {}
        }
    }
}

/**
 * Collects this flow between the owner's ON_START and ON_STOP, as [FlowObserver] does; the work
 * is done by the flow's own operators, such as onEach.
 */
fun <T> Flow<T>.observeInLifecycle(lifecycleOwner: LifecycleOwner) =
    FlowObserver(lifecycleOwner, this) {}
