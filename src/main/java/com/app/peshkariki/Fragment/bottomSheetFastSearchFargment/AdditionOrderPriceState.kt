/*
 * Defines the states of the additional order price screen: idle, loading with string resource ids
 * for title and message, the fetched price list, a finished update, and error, no-connection and
 * fatal outcomes.
 */
package com.app.peshkariki.Fragment.bottomSheetFastSearchFargment

import com.app.peshkariki.Model.PriceSearch
import app.ui.ArgsMarker

sealed class AdditionOrderPriceState : ArgsMarker {
    object IdleState : AdditionOrderPriceState()
    object NoConnectionState : AdditionOrderPriceState()
    data class Loading(val title: Int, val message: Int) : AdditionOrderPriceState()
    data class Error(val messageError: String) : AdditionOrderPriceState()
    object FatalErrorState : AdditionOrderPriceState()
    object UpdateSuccessState : AdditionOrderPriceState()
    data class SuccessGetAdditionOrderPrice(val listPriceSearchRemote: List<PriceSearch>) : AdditionOrderPriceState()
}
