/*
 * Keeps a form value together with a flag that records user interaction; once set, the flag is
 * never cleared.
 */
package app.ui.input

import java.io.Serializable

class TouchedValue<T>(
    var value: T?
) : Serializable {
    var isTouched: Boolean = false
        private set

    /**
     * The new copy keeps the touched flag, so replacing the value does not reset it.
     */
    fun withValue(newValue: T?) = TouchedValue<T>(newValue).apply {
        if (this@TouchedValue.isTouched) markTouched()
    }

    fun markTouched() {
        this.isTouched = true
    }
}
