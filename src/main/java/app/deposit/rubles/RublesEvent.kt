/*
 * One-shot signals from the view model that the deposits fragment turns into toasts, dialogs, view
 * changes or reloads.
 */
package app.deposit.rubles

sealed class RublesEvent {
    data class Error(val messageError: String) : RublesEvent()

    object LoadingEvent : RublesEvent()

    object NoInternetEvent : RublesEvent()

    data class ErrorGetDeposits(val messageError: String) : RublesEvent()

    object CancelSuccessEvent : RublesEvent()

}
