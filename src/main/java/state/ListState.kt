package state

import com.app.peshkariki.Model.OrderX

/**
 * What the list of orders where the user is the receiver shows, as ActiveOrderViewModel posts it.
 */
sealed class ListState {
    data class Success(val orders: List<OrderX>) : ListState()
    object Empty : ListState()
    /**
     * Carries a flag, so the one state type both starts and ends the wait.
     */
    data class Loading(val isLoading: Boolean) : ListState()
    data class Error(val message: String) : ListState()
    data class Failure(val message: String) : ListState()
}
