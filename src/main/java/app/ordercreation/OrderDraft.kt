package app.ordercreation

import com.app.peshkariki.Fragment.ordercreation.entities.LocationResponse
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.app.peshkariki.Model.Car

/**
 * The order being filled in on the form: its points (the pickup point first, then the delivery
 * points; a new draft has one of each), the car, the chosen services, the shop's name and inner
 * order number, the courier's extra pay and the city the addresses are looked up in.
 */
data class OrderDraft(
    val addresses: List<OrderItemAddress> = listOf(OrderItemAddress(), OrderItemAddress()),
    val car: Car? = null,
    val services: List<OrderService> = emptyList(),
    val location: LocationResponse? = null,
    var shopName: String? = null,
    var shopInnerId: String? = null,
    var courierAddition: Int? = null
)
