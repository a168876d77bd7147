/*
 * Snapshot of a tracked order with its points and courier; every field has a default, so
 * OrderTrackingState() builds an empty instance.
 */
package orderTracking

import app.ui.ArgsMarker

data class OrderTrackingState(
        val orderId: String? = null,
        val comment: String = "",
        val status: Int? = null,
        val statusString: String = "",
        val dots: List<OrderTrackingDot> = listOf(),
        val isCrmCourier: String? = null,
        val courierArrivalTime: String? = null,
        val courier: OrderTrackingCourier? = null,
        val userPhone: String = ""
) : ArgsMarker
