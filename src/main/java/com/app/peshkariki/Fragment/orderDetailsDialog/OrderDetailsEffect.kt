package com.app.peshkariki.Fragment.orderDetailsDialog

import androidx.fragment.app.Fragment
import com.app.peshkariki.Model.OrderX
import app.ui.ArgsMarker

sealed class OrderDetailsEffect : ArgsMarker {

    data class ShowAutoRefillErrorDialog(val message: String) : OrderDetailsEffect()

    /**
     * The message may be null, unlike the other dialog effects.
     */
    data class ShowErrorDialog(val message: String?) : OrderDetailsEffect()
    data class SuccessLoadOrder(val order: OrderX) : OrderDetailsEffect()
    data class ShowDialog(val message: String, val title: String) : OrderDetailsEffect()
    data class ShowRefillDialog(val message: String, val amount: Int) : OrderDetailsEffect()
    /**
     * These effects keep a Fragment instance alive for as long as the effect is held.
     */
    data class OpenCheckOnline(val fragment: Fragment) : OrderDetailsEffect()
    data class ShowDialogCheckOnline(
        val title: String,
        val message: String,
        val fragment: Fragment
    ) : OrderDetailsEffect()
    data class ShowBankCardRequiredDialog(
        val orderId: String,
        val orderText: String,
        val title: String,
        val message: String
    ) : OrderDetailsEffect()

    /**
     * This is not a data class, so two instances with the same orderId are not equal.
     */
    class OpenCheckOnlineOrderEffect(val orderId: String) : OrderDetailsEffect()
    object DismissEffect : OrderDetailsEffect()
    object ReloadEffect : OrderDetailsEffect()
}
