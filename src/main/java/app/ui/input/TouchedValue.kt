package app.ui.input

import java.io.Serializable

class TouchedValue<T>(
    var value: T
) : Serializable {
    var touched: Boolean = false
        private set

    /**
     * Copies the touched flag onto the new instance, so replacing the value never resets touched.
     */
    fun withValue(newValue: T) = TouchedValue(newValue).apply {
        if (this@TouchedValue.touched) markTouched()
    }

    fun markTouched() {
        this.touched = true
    }
}
