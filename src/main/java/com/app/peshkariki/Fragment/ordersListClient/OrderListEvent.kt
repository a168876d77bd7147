/*
 * Events and states of the client order list screen, kept in one sealed hierarchy so that a when
 * over them can cover every case without an else branch.
 */
package com.app.peshkariki.Fragment.ordersListClient

import androidx.fragment.app.Fragment
import com.app.peshkariki.Model.PremiumInfoX
import app.ui.ArgsMarker

sealed class OrderListEvent:ArgsMarker{
    object Refresh: OrderListEvent()

    object Loading: OrderListEvent()

    object LoadingFinished: OrderListEvent()

    object FenteNor: OrderListEvent()

    object Reset: OrderListEvent()

    /**
     * comission may be null.
     */
    class PremiumInfoEvent(val premiumInfo: PremiumInfoX, val comission: Int?): OrderListEvent()

    /**
     * As a data class, two of these are equal when message, title and fragment all match.
     */
    data class ShowDialogCheckOnline(val message: String, val title: String, val fragment: Fragment): OrderListEvent()

    data class LoadFragment(val fragment: Fragment): OrderListEvent()

    object Empty: OrderListEvent()

    object Close: OrderListEvent()

    object Idle: OrderListEvent()

    data class ShowDialogEvent(val message: String, val title: String): OrderListEvent()
}
