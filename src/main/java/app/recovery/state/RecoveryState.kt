package app.recovery.state

/**
 * What the new-password screen shows while the new password is typed, checked and sent.
 */
sealed class RecoveryState {
    /** A field changed. */
    data object Typing : RecoveryState()
    /** The password is long enough and both fields match. */
    data object PasswordValid : RecoveryState()
    /**
     * Stands apart from FieldsEmpty, which covers blank fields and short passwords.
     */
    data object PasswordInvalid : RecoveryState()
    /** A field is blank or the password is too short. */
    data object FieldsEmpty : RecoveryState()
    data object PasswordMismatch : RecoveryState()
    /** The account the password is set for. */
    data class CodeReceived(val code: String) : RecoveryState()
    /**
     * Loading and HideLoading are separate states, so the spinner is shown and hidden only by
     * explicit states.
     */
    data object Loading : RecoveryState()
    data object HideLoading : RecoveryState()
    /** The server took the new password. */
    data object SmsSent : RecoveryState()
    /** The text is in RecoveryNewPassViewModel.getErrorMessage(). */
    data object Error : RecoveryState()
    /**
     * Kept apart from Error, whose text comes from the view model.
     */
    data object NoConnection : RecoveryState()
    data object LoginSuccess : RecoveryState()
}
