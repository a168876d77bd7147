/*
 * Defines the screen states: idle, sending, sent, failed, or loaded with the profile's two
 * auto-assignment integers.
 */
package com.app.peshkariki.Fragment.autoAssignment

import app.ui.ArgsMarker

sealed class AutoAssignmentState : ArgsMarker {
    object Idle: AutoAssignmentState()
    object Sending: AutoAssignmentState()
    object Sent: AutoAssignmentState()
    object Failed: AutoAssignmentState()

    data class SuccessLoaded(val autoWork: Int,val autoWorkEnabled: Int): AutoAssignmentState()
}
