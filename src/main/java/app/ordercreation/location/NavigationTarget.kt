/*
 * Sealed navigation target that doubles as an ArgsMarker; Empty carries no data.
 */
package app.ordercreation.location

import app.ui.ArgsMarker

sealed class NavigationTarget : ArgsMarker {
    object Empty : NavigationTarget()
}
