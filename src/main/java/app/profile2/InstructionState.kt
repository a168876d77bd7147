/*
 * A sealed set of instruction-flow states: some are bare markers, and others carry a user, a step,
 * a message or an error text.
 */
package app.profile2

import app.ui.ArgsMarker
import com.app.peshkariki.Model.User

sealed class InstructionState : ArgsMarker {
    object Idle : InstructionState()
    object DownloadProgress : InstructionState()
    object NoConnection : InstructionState()
    object FatalError : InstructionState()
    /**
     * Unlike in Refresh, step here can change after the state is built.
     */
    data class Instruction2(val user: User, var step: Int, val message: String?) : InstructionState()
    data class Refresh(val step: Int, val user: User) : InstructionState()
    data class Error(val error: String) : InstructionState()
}
