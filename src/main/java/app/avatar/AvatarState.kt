/*
 * Defines a sealed, parcelable screen state whose only case is Idle.
 */
package app.avatar

import android.os.Parcelable
import app.ui.ArgsMarker
import kotlinx.parcelize.Parcelize

sealed class AvatarState : ArgsMarker, Parcelable {
    @Parcelize
    object Idle : AvatarState()
}
