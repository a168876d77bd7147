/*
 * Models every state of the client order screen as one sealed hierarchy, so a `when` over
 * OrderClientState can be exhaustive. Objects are stateless singletons compared by identity, while
 * classes carry the payload their state needs, such as a map point, order, ticket, rating or error
 * text.
 */
package com.app.peshkariki.Fragment.orderclient

import com.app.peshkariki.Model.OrderX
import com.yandex.mapkit.geometry.Point
import app.ui.ArgsMarker

sealed class OrderClientState : ArgsMarker {
    object InitialState : OrderClientState()
    /**
     * The point is nullable, so this state can exist without coordinates.
     */
    class PointSelectedState(val point: Point?) : OrderClientState()
    object EmptyState : OrderClientState()
    object AddedToBlacklistState : OrderClientState()
    object SubmittingState : OrderClientState()
    object AddedToFavoritesState : OrderClientState()
    /**
     * As a data class, two LoadingState values with the same message are equal, unlike
     * PointSelectedState or TicketState, which compare by identity.
     */
    data class LoadingState(val message: Int) : OrderClientState()
    class TicketState(val ticket: String) : OrderClientState()
    object RefreshingState : OrderClientState()
    object CancelledState : OrderClientState()
    object CompletedState : OrderClientState()
    object RemovedFromBlacklistState : OrderClientState()

    //--------------------------getting courier order ---------------------------------------------

    data class SuccessGetOrderState(val order: OrderX) : OrderClientState()
    data class ErrorGetOrderState(val messageError: String) : OrderClientState()

    object OrderClosedState: OrderClientState()

    // The message is kept but not exposed
    class ErrorPlain(messageError: String): OrderClientState()

    /**
     * ErrorState and ErrorGetOrderState both carry text but are separate types, so handlers can
     * treat a failed order fetch apart from other errors.
     */
    data class ErrorState(val errorMessage: String) : OrderClientState()

    //---------------rating------------------------------------------------------------------------

    data class SuccessRatingCourierOrderState(val rating: String) : OrderClientState()

    data class ErrorRatingCourierOrderState(val errorMessage: String) : OrderClientState()

    object DismissedState:OrderClientState()

    object OpenedState: OrderClientState()

    object RetryState: OrderClientState()

    object DoneState:OrderClientState()
}
