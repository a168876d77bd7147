package velnerix

import app.ui.ArgsMarker
import com.app.peshkariki.Model.OrderX

/**
 * Lists the screen states, from loading and offline to an error message and a received order list.
 * Idle and Empty are classes, not objects, so each instance is distinct and compares by identity.
 */
sealed class ScreenState : ArgsMarker {
    class Idle() : ScreenState()
    object Loading : ScreenState()
    object Refreshing : ScreenState()
    object Retry : ScreenState()
    object Offline : ScreenState()
    class Empty() : ScreenState()
    data class ErrorShowMessage(val messageError: String) : ScreenState()
    data class ReceivedOrdersList(val listOrders: List<OrderX>) : ScreenState()
    data class LoadCheckOnline(val stepOne: Int) : ScreenState()

}
