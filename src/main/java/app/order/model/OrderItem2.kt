/*
 * Defines the entries of an order list: a full order with display strings and its archive dots,
 * and a dot with metro, address, time and date.
 */
package app.order.model

import app.list.Identifiable
import com.app.peshkariki.Model.Metro

sealed interface OrderItem2 : Identifiable {

    data class FullOrderItem(
        override val id: String,
        val statusString: String,
        val orderDetails: String,
        val deliverySum: String,
        val dots: List<ArchiveDotItem>
    ) : OrderItem2


    data class ArchiveDotItem(
        val metro: Metro?,
        val nextMetroColor: Int?,
        val address: String,
        val time: String,
        val date: String
    ) : OrderItem2
}
