/*
 * Flattens a list of tracking orders into one summary model. The dots of all orders are merged in
 * order. Each dot is paired by index with the delivery sum and parameters of the order it came
 * from. The header fields (id, status, courier, user phone) come from the last order only.
 */
package tracking

import app.tracking.OrderTrackingModel
import app.tracking.TrackingOrder
import com.app.peshkariki.Model.CourierX
import com.app.peshkariki.Model.DeliveryParams
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.Model.OrderX
import orderTracking.OrderTrackingCourier
import orderTracking.OrderTrackingDot

fun List<OrderX>.toOrdersSummary() : OrderTrackingModel {

    val dots = this.map { it.dots }.flatten()

    return OrderTrackingModel(
        order = this.toOrderInfo(dots),
        isSuccess = true
    )
}

private fun List<OrderX>.toOrderInfo(dots:List<DotX>) : TrackingOrder {

    // One entry is repeated per dot, so these lists line up with the flattened dots: orders with 2
    // and 1 dots give sums [a, a, b].
    val deliverySums = this.flatMap { o -> o.dots.map { o.deliverySum } }
    val deliverySumParams = this.flatMap { o -> o.dots.map { o.deliveryParams } }

    // Requires at least one order, and the last order must have at least one dot, since last() and
    // first() throw on empty lists.
    val order = this.last()

    return TrackingOrder(
        orderId = order.id.toString(),
        comment = order.comment,
        orderStatus = order.status,
        statusString = order.statusString,
        dots =  dots.toDotsData(deliverySums,deliverySumParams),
        isCrmCourier = order.crmCourier,
        courierArrivalTime = order.courier.courierArrivalTime,
        courier = order.courier.toCourierInfo(),
        userPhone = order.dots.first().phone
    )
}

private fun CourierX.toCourierInfo() : OrderTrackingCourier {
    return OrderTrackingCourier(
        fio = this.fio,
        phone = this.phone,
        rating = this.rating,
        coordinates = this.coordinates,
        avatar = this.avatar,
    )
}

private fun List<DotX>.toDotsData(deliverySums : List<String?>,deliverySumParams: List<List<DeliveryParams>?>) : List<OrderTrackingDot> {

    val data = ArrayList<OrderTrackingDot>(this.size)

    // The prefixed city forms are removed before the bare city names, so no prefix letter is left
    // stranded, and trim drops the leading space left behind.
    this.forEachIndexed { index,dot ->
        data.add(
            OrderTrackingDot(
                dotId = dot.id,
                clientName = dot.name,
                clientPhone = dot.phone,
                coordinates = dot.coordinates,
                currentStatus = dot.currentStatus,
                deliveryTime = dot.time,
                deliveryFormatTime = dot.formatTime,
                deliveryDate = dot.date,
                address = dot.address
                    .replace("г Москва,", "")
                    .replace("Москва,", "")
                    .replace("г Санкт-Петербург,", "")
                    .replace("Санкт-Петербург,","")
                    .trim(),
                apartment = dot.apartment,
                entrance = dot.entrance,
                storey = dot.storey,
                metro = dot.metro,
                items = dot.items,
                deliverySum = deliverySums[index],
                deliverySumParams = if (deliverySumParams.isEmpty()) null else deliverySumParams[index]
            )
        )
    }

    return data
}
