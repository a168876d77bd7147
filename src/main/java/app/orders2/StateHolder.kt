/*
 * Holds one observable Boolean flag that starts false and can be changed.
 */
package app.orders2

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder {
    val state: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
