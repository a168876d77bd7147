/*
 * Defines the closed set of effects for the order details screen, with each variant carrying the
 * data its handler needs. A sealed hierarchy lets a `when` over these effects be exhaustive
 * without an else branch. Most variants are data classes, so equal payloads compare equal. The two
 * payload-free effects are singleton objects.
 */
package com.app.peshkariki.Fragment.orderDetailsDialog

import androidx.fragment.app.Fragment
import com.app.peshkariki.Model.OrderX
import app.ui.ArgsMarker

sealed class OrderDetailsEffect : ArgsMarker {

    data class ShowAutoRefillErrorEffect(val message: String) : OrderDetailsEffect()

    /**
     * The message is nullable here, unlike the auto-refill error message.
     */
    data class ShowErrorDialogEffect(val message: String?) : OrderDetailsEffect()
    data class SuccessLoadOrderEffect(val order: OrderX) : OrderDetailsEffect()
    data class ShowDialogEffect(val message: String, val title: String) : OrderDetailsEffect()
    data class ShowRefillDialogEffect(val message: String, val amount: Int) : OrderDetailsEffect()
    /**
     * Holds a live Fragment instance, not an id or arguments.
     */
    data class OpenCheckOnlineFragmentEffect(val fragment: Fragment) : OrderDetailsEffect()
    data class ShowDialogCheckOnlineEffect(
        val title: String,
        val message: String,
        val fragment: Fragment
    ) : OrderDetailsEffect()
    data class ShowBankCardRequiredEffect(
        val orderId: String,
        val orderText: String,
        val title: String,
        val message: String
    ) : OrderDetailsEffect()

    /**
     * A plain class, so two effects with the same orderId are equal only if they are the same
     * instance.
     */
    class OpenCheckOnlineOrderEffect(val orderId: String) : OrderDetailsEffect()
    object DismissEffect : OrderDetailsEffect()
    object ReloadEffect : OrderDetailsEffect()
}
