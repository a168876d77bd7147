/*
 * Holds one boolean MutableStateFlow, starting false, that collectors observe and callers update.
 */
package app.api

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder {
    val state = MutableStateFlow(false)
}
