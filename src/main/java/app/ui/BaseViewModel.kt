/*
 * Keeps a screen's state in LiveData, seeded with the initial state at construction. Alongside it
 * runs a stream of ViewEvents, each wrapped in Event so it is handed out once. Views subscribe
 * through observeState and observeEvents.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

abstract class BaseViewModel<T : ArgsMarker>(initialState: T) : ViewModel() {

    private val events = MutableLiveData<Event<ViewEvent>>()
    val state = MutableLiveData<T>()

    val currentState get() =  stateLiveData.value!!
    val stateLiveData get() = state

    init {
        state.value = initialState
    }

    fun postEvent(content: ViewEvent) {
        // postValue may be called off the main thread. If several posts arrive before delivery,
        // only the last one is kept.
        events.postValue(Event(content))
    }

    fun observeEvents(owner: LifecycleOwner, onNotify: (content: ViewEvent) -> Unit) {
        events.observe(owner, EventObserver { onNotify(it)  })
    }

    fun observeState(owner: LifecycleOwner, onChanged: (args: T) -> Unit) {
        state.observe(owner) { dispatchChanged(onChanged, it) }
    }

    private fun dispatchChanged(onChanged: (args: T) -> Unit, value: T?) {
        onChanged(value!!)
    }
}
