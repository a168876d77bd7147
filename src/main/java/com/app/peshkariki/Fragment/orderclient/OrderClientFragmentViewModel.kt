/*
 * Drives the shop-side order screen: each public method starts one repository call in
 * viewModelScope and turns its ResultStatus into an OrderClientState. The screen observes that
 * state through the single holder inherited from BaseViewModel. Most action methods first assign a
 * LoadingState with a wait message, so progress shows before the request runs. Results are mapped
 * on the main dispatcher: SUCCESS gives an action-specific state, ERROR gives an error state
 * carrying the error text, and FATAL_ERROR and NO_CONNECTING give fixed states. A thrown exception
 * is only logged, and no further state is posted for that call.
 */
package com.app.peshkariki.Fragment.orderclient

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ui.ViewEvent
import com.app.peshkariki.Fragment.orderclient.OrderClientState.*
import com.app.peshkariki.Model.CourierX
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import app.repository.ResultStatus.ERROR
import app.repository.ResultStatus.SUCCESS

/**
 * Starts the holder at RefreshingState. Every method writes to this one holder, so when calls
 * overlap, the last response to arrive decides what the screen shows, whatever order the calls
 * were made in.
 */
class OrderClientFragmentViewModel constructor(
    private val repository: RepositoryRetrofit
) : BaseViewModel<OrderClientState>(RefreshingState) {

    /**
     * Puts the holder back to RefreshingState, the same state the constructor starts with, so a
     * result state shown earlier is no longer the current one.
     */
    fun resetState() {
        state.value = RefreshingState
    }

    fun shopFinishOrder(orderId: String) {
        // Assigned directly rather than posted, so the wait message is current at once, before the
        // launched coroutine gets to run the request.
        state.value = LoadingState(R.string.wait_complete_order)
        viewModelScope.launch {
            try {
                val result = repository.shopFinishOrder(orderId)
                // The status is read on Dispatchers.Main. postValue still hands delivery to a
                // later main-loop pass, so observers receive the new state after this block
                // returns.
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            state.postValue(OpenedState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        // A fatal error does not show a message; it drops the screen back to
                        // InitialState.
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        // A lost connection is reported as CancelledState, the same fixed mapping
                        // the other action methods use.
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches failures from the request or from reading its result. Nothing is posted
                // here, so the state stays at the LoadingState assigned above.
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Same flow as shopFinishOrder. A success is told apart from other actions by its own state,
     * AddedToFavoritesState.
     */
    fun shopAddCourierToFavorites(orderId: String) {
        state.value = LoadingState(R.string.wait_add_courier_to_favorites)
        viewModelScope.launch {
            try {
                val result = repository.shopOrderAddCourierToFavorites(orderId)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            state.postValue(AddedToFavoritesState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun shopRemoveCourierFromFavorites(orderId: String){
        state.value = LoadingState(R.string.wait_remove_coutier_from_favorites)
        viewModelScope.launch {
            try {
                val result = repository.shopOrderRemoveCourierFromFavorites(orderId)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            // A successful removal is reported as RetryState rather than a
                            // removal-specific state, so the screen's handling of RetryState is
                            // what reacts to it.
                            state.postValue(RetryState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Same request-and-map flow. The order id is sent unchanged, and a success posts DoneState.
     */
    fun markTakenByCourier(oid: String) {
        state.value = LoadingState(R.string.wait_change_status)
        viewModelScope.launch {
            try {
                val result = repository.shopOrderTakenByCourier(oid)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            state.postValue(DoneState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Reloads the order with its own mapping. It sets RefreshingState instead of a LoadingState.
     * ERROR gives ErrorGetOrderState, FATAL_ERROR gives EmptyState and NO_CONNECTING gives
     * CompletedState, unlike the action methods.
     */
    fun getOrder(orderId: String) {
        state.value = RefreshingState
        viewModelScope.launch {
            try {
                val result = repository.getOrder(orderId)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            // Expects result.data to be a HashMap holding an OrderX under the key
                            // "order". Another data type or a non-OrderX value makes a cast throw.
                            // A missing key also throws, because null cannot be cast to the
                            // non-null OrderX. Either way the exception lands in the catch and is
                            // only logged, leaving RefreshingState in place.
                            val order = (result.data as HashMap<*, *>)["order"] as OrderX
                            order.apply {
                                state.postValue(
                                    SuccessGetOrderState(
                                        order
                                    )
                                )
                            }
                        }
                        ERROR -> {
                            state.postValue(ErrorGetOrderState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(EmptyState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CompletedState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * The reason text goes to the repository together with the order id. A success posts
     * AddedToBlacklistState.
     */
    fun addUserToBlacklist(orderId: String, reason: String) {
        state.value = LoadingState(R.string.wait_adding_courier_black_list)
        viewModelScope.launch {
            try {
                val result = repository.orderAddUserToBlacklist(orderId, reason)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            state.postValue(AddedToBlacklistState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Needs only the order id, unlike the add call, which also takes a reason.
     */
    fun removeUserFromBlacklist(orderId: String) {
        state.value = LoadingState(R.string.wait_remove_courier_from_the_black_list)
        viewModelScope.launch {
            try {
                val result = repository.orderRemoveUserFromBlacklist(orderId)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            state.postValue(RemovedFromBlacklistState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun showCourierOnMap(courier: CourierX) {
        // Makes no request. With coordinates lat 55.75 and lng 37.61 it posts
        // PointSelectedState(Point(55.75, 37.61)). With null coordinates, run is skipped and
        // PointSelectedState(null) is posted. postValue lets this be called from any thread.
        state.postValue(PointSelectedState(courier.coordinates?.run { Point(lat, lng) }))
    }

    /**
     * The nullable reason is passed through as given, so a null reason reaches the repository
     * unchanged. A success posts OrderClosedState.
     */
    fun cancelOrder(oid: String, reason: String?) {
        state.value = LoadingState(R.string.wait_canceling_order)
        viewModelScope.launch {
            try {
                val result = repository.shopCancelOrder(oid, reason)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            state.postValue(OrderClosedState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Uses the same error mapping as the other actions. A success posts DismissedState.
     */
    fun cancelOrderWithCourierFine(orderId: String) {
        state.value = LoadingState(R.string.wait_remand_courier)
        viewModelScope.launch {
            try {
                val result = repository.shopCancelOrderWithCourierFine(orderId)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            state.postValue(DismissedState)
                        }
                        ERROR -> {
                            state.postValue(ErrorState(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Sets no LoadingState, so the screen keeps its current state until the lookup answers. An
     * ERROR here posts ErrorPlain instead of ErrorState.
     */
    fun findTicketByOrder(oid: String) {
        viewModelScope.launch {
            try {
                val result = repository.findTicketByOrder(oid)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            // Expects result.data to be a map with a String under "ticketId". For
                            // example, data holding ticketId "42" posts TicketState("42"). A
                            // missing or non-String value throws and is only logged.
                            val ticketId = (result.data as Map<*, *>)["ticketId"] as String
                            ticketId.run {
                                state.postValue(TicketState(this))
                            }
                        }
                        ERROR -> {
                            state.postValue(ErrorPlain(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Takes rating before oid but passes them to the repository as (oid, rating). Like
     * findTicketByOrder, it sets no LoadingState first.
     */
    fun rateCourierOrder(rating: String, oid: String) {
        viewModelScope.launch {
            try {
                val result = repository.ratingCourierOrder(oid, rating)
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        SUCCESS -> {
                            // The rating string sent is echoed back in the success state, so the
                            // screen can show it without reloading the order.
                            state.postValue(SuccessRatingCourierOrderState(rating))
                        }
                        ERROR -> {
                            state.postValue(ErrorRatingCourierOrderState(result.error.toString()))
                            // On error it posts both a state and a one-off ViewEvent carrying the
                            // same error text, so the message reaches event observers as well as
                            // state observers.
                            postEvent(ViewEvent.Error(result.error.toString()))
                        }
                        ResultStatus.FATAL_ERROR -> {
                            state.postValue(InitialState)
                        }
                        ResultStatus.NO_CONNECTING -> {
                            state.postValue(CancelledState)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
