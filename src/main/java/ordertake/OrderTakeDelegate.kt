/*
 * Contract for taking an order: the suspend call reports its outcome through result rather than
 * returning it.
 */
package ordertake

import androidx.lifecycle.LiveData

interface OrderTakeDelegate {
    val result: LiveData<OrderTakeEvent>
    suspend fun requestOrderTaking(
        orderId: String,
        message: String,
        autoPaymentAllowed: Boolean
    )
}
