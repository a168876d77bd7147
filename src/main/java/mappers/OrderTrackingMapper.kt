package mappers

import app.tracking.TrackingOrder
import orderTracking.OrderTrackingState

/** The tracked order as the recipient's order screen shows it. */
fun mapOrderToState(order: TrackingOrder): OrderTrackingState = OrderTrackingState(
    orderId = order.orderId,
    comment = order.comment,
    status = order.orderStatus,
    statusString = order.statusString,
    dots = order.dots,
    isCrmCourier = order.isCrmCourier,
    courierArrivalTime = order.courierArrivalTime,
    courier = order.courier,
    userPhone = order.userPhone
)
