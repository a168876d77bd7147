/*
 * Defines the two kinds of entry in an order list: a full order, which holds its address points as
 * a list, and a single address point.
 */
package app.order.items

import com.app.peshkariki.Model.Metro
import app.list.Identifiable

sealed interface OrderListItem : Identifiable {

    /**
     * type is private, so it can't be read from outside, yet it still takes part in equals and
     * hashCode.
     */
    data class FullOrderItem(
        override val id: String,
        val statusString: String,
        val status: Int,
        private val type: Int,
        val orderDetails: String,
        val buttonAction: OrderButtonAction,
        val dots: List<DotsItem>,
        val serialNumber: Int
    ) : OrderListItem

    // Uses the default id provided by Identifiable.
    data class DotsItem(
        val metro: Metro?,
        val nextMetroColor: Int?,
        val type: Int,
        val address: String,
        val time: String,
        val date: String
    ) : OrderListItem
}
