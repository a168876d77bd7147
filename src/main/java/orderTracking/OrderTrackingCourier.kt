/*
 * Holds the courier's details shown while an order is tracked.
 */
package orderTracking

import com.app.peshkariki.Model.Coordinates

data class OrderTrackingCourier(
        val fio: String?,
        var phone: String?,
        val rating: String?,
        var coordinates: Coordinates?,
        val avatar: String?
)
