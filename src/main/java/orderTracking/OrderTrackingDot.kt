/*
 * Describes one delivery point of a tracked order: client, address, time, items and delivery
 * charge.
 */
package orderTracking

import com.app.peshkariki.Model.Coordinates
import com.app.peshkariki.Model.DeliveryParams
import com.app.peshkariki.Model.ItemX
import com.app.peshkariki.Model.Metro

/**
 * Only currentStatus and address are var; apartment, entrance, storey and the delivery sum fields
 * may be null.
 */
data class OrderTrackingDot(
        val dotId: String,
        val clientName: String,
        val clientPhone: String,
        val coordinates: Coordinates,
        var currentStatus: String?,
        val deliveryTime: String,
        val deliveryFormatTime: String,
        val deliveryDate: String,
        var address: String,
        val apartment: String?,
        val entrance: String?,
        val storey: String?,
        val metro: Metro,
        val items: List<ItemX>,
        val deliverySum: String?,
        val deliverySumParams: List<DeliveryParams>?
)
