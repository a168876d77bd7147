package com.app.peshkariki.Fragment.orderclient

import com.app.peshkariki.Model.OrderX
import com.yandex.mapkit.geometry.Point
import app.ui.ArgsMarker

/**
 * Each state is an ArgsMarker, so any of them can be passed wherever ArgsMarker arguments are
 * accepted.
 */
sealed class OrderClientState : ArgsMarker {
    object InitialState : OrderClientState()
    /**
     * The point is nullable, so this state can also be emitted when no point is present.
     */
    class PointSelectedState(val point: Point?) : OrderClientState()
    object EmptyState : OrderClientState()
    object HiddenState : OrderClientState()
    object SubmittingState : OrderClientState()
    /**
     * message is an Int, not text, so it holds an identifier rather than a display string.
     */
    data class Loading(val message: Int) : OrderClientState()
    class TicketState(val ticket: String) : OrderClientState()
    object RefreshingState : OrderClientState()
    object CancelledState : OrderClientState()
    object CompletedState : OrderClientState()
    object RatingSubmittedState : OrderClientState()

    //--------------------------getting courier order ---------------------------------------------

    data class SuccessGetOrder(val order: OrderX) : OrderClientState()
    data class ErrorGetOrder(val messageError: String) : OrderClientState()

    /**
     * Objects compare by identity, so emitting this state twice yields equal values.
     */
    object OrderClosedState: OrderClientState()

    // The message is kept but not exposed
    class ErrorPlain(messageError: String): OrderClientState()

    /**
     * Unlike ErrorPlain, the message here is a public property and takes part in data class
     * equality.
     */
    data class Error(val messageError: String) : OrderClientState()

    //---------------rating------------------------------------------------------------------------

    data class SuccessRatingCourierOrder(val rating: String) : OrderClientState()

    data class ErrorRatingCourierOrder(val messageError: String) : OrderClientState()

    object DismissedState:OrderClientState()

    object OpenedState: OrderClientState()

    object RetryState: OrderClientState()

    object DoneState:OrderClientState()
}
