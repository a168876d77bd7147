/*
 * Rating screen view state; Initial is its sole, starting value.
 */
package app.binding.rating

import app.ui.ArgsMarker

sealed class ViewState: ArgsMarker {
    object Initial: ViewState()
}
