/*
 * Events for the order-taking screen. Loading, Idle and Unauthorized carry no data; the others
 * carry text or an order id for a dialog or for the order details screen.
 */
package ordertake

sealed class OrderTakeEvent {
    object Loading : OrderTakeEvent()
    object Idle : OrderTakeEvent()
    object Unauthorized : OrderTakeEvent()
    data class ShowErrorDialog(val message: String) : OrderTakeEvent()
    /**
     * amount is private, so only this class can read it.
     */
    data class ShowRefillDialog(val message: String, private val amount: Int) : OrderTakeEvent()
    data class ShowAutoRefillErrorDialog(val message: String) : OrderTakeEvent()
    data class ShowBankCardRequiredDialog(
        val orderId: String,
        val title: String,
        val message: String
    ) : OrderTakeEvent()
    data class ShowOrderDetailsFragment(val orderId: String) : OrderTakeEvent()
}
