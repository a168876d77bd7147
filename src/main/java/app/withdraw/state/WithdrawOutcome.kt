/*
 * Withdraw outcome is either the Idle object or an Error carrying a message.
 */
package app.withdraw.state

sealed class WithdrawOutcome {
    object Idle : WithdrawOutcome()
    class Error(val message: String) : WithdrawOutcome()
}
