/*
 * Immutable arguments carrying an optional photo URL and an integer online-status check value.
 */
package app.avatar

import app.ui.ArgsMarker

data class OnlineAvatarState(
    val photoUrl: String? = null,
    val checkOnlineStatus: Int = 0
) : ArgsMarker
