/*
 * Delivers each value to observers at most once: setValue raises a shared pending flag, and
 * observe wraps every observer so it forwards a value only after atomically clearing that flag, so
 * only the first observer to run receives it.
 */
package app.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData для событий, которые должны обрабатываться один раз
 */
class SingleLiveEvent<T>(
    private val mPending: AtomicBoolean = AtomicBoolean(false)
) : MutableLiveData<T>() {

    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
