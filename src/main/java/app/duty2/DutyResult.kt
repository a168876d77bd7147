package app.duty2

import app.ui.ArgsMarker

/**
 * The state of the duty sign-up screen: stations loading, ready, or a load or sign-up that failed.
 */
sealed class DutyResult : ArgsMarker {
    object Loading : DutyResult()
    object Idle : DutyResult()
    /**
     * Holds the text to show for a failed load or sign-up.
     */
    data class Error(val message: String) : DutyResult()
}
