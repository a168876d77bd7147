/*
 * Screen states for the additional-services screen: three fixed singletons, plus a loaded state
 * that carries the service list and the order number.
 */
package com.app.peshkariki.newPesh.newTwoAuth.additionalServices

import app.ui.ArgsMarker
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService

sealed class AdditionalServicesState : ArgsMarker {

    object ErrorState : AdditionalServicesState()

    object LoadingState : AdditionalServicesState()

    object FinishedState : AdditionalServicesState()

    data class SuccessLoaded(val listServices: List<OrderService>, val orderId: String) : AdditionalServicesState()
}
