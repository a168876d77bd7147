package app.orders2

import state.MutableValue
import state.StateFactory

class StateHolder {
    /**
     * Starts as false.
     */
    val state: MutableValue<Boolean> = StateFactory.create(false)
}
