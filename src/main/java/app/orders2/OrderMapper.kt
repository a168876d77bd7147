package app.orders2

import android.graphics.Color
import app.order.items.OrderButtonAction
import app.order.items.OrderListItem
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.Model.Metro
import com.app.peshkariki.Model.OrderX

object OrderMapper {
    private fun buildAddress(apartment: String?, address: String?): String {
        // The apartment is appended straight after the address with no separator, and a null
        // apartment adds nothing.
        return "${address}${apartment ?: ""}"
    }

    private fun buildComment(
        comment: String?,
        returnAmount: Int,
        crmCourier: String?,
        totalSum: Int,
        totalSumString: String?
    ): String {
        // The cargo line always comes first. A return line is added only for a positive amount,
        // and the delivery price only when no crmCourier is set. For example, returnAmount 0,
        // crmCourier null and totalSum 300 give two lines: cargo and price.
        var result = "Груз: $comment"
        if (returnAmount > 0) {
            result += "\nСумма к возврату: $returnAmount руб"
        }
        if (crmCourier == null) {
            result += "\nЦена доставки: $totalSum $totalSumString"
        }
        return result
    }

    private fun normalizeMetro(metro: Metro): Metro? {
        // A null or empty shortName drops the metro, so the dot item carries no station.
        return if (metro.shortName.isNullOrEmpty()) null else metro
    }

    private fun toDotItem(
        dot: DotX,
        index: Int,
        dots: List<DotX>,
        dotsSize: Int
    ): OrderListItem.DotsItem {
        // Colour of the line to the next dot, if there is one
        val metroColorInt = if (dotsSize > 1 && index < dotsSize - 1) {
            // With three dots, indices 0 and 1 take colours from dots 1 and 2, and the last dot
            // gets null.
            val next = dots[index + 1].metro
            if (next.color != "") {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, and
                // that exception leaves mapOrders.
                Color.parseColor(next.color)
            } else null
        } else null

        return OrderListItem.DotsItem(
            metro = normalizeMetro(dot.metro),
            nextMetroColor = metroColorInt,
            type = dot.type,
            address = buildAddress(dot.apartment, dot.address),
            time = dot.time,
            date = dot.date
        )
    }

    private fun toOrderItem(order: OrderX): OrderListItem.FullOrderItem {
        val id = order.id.toString()
        val statusString = order.statusString
        val status = order.status
        val type = order.type
        val comment = buildComment(
            comment = order.comment,
            returnAmount = order.returnAmount,
            crmCourier = order.crmCourier,
            totalSum = order.totalSum,
            totalSumString = order.totalSumString
        )
        // Only the last key in inputs selects the button action; a null or empty list passes null
        // to Key.
        val buttonAction = OrderButtonAction.Key(order.inputs?.lastOrNull())
        // The full list and its size are passed along so that each dot can read its successor.
        val dotItems = order.dots.mapIndexed { index, dot ->
            toDotItem(dot, index, order.dots, order.dots.size)
        }
        // A missing serialNumber becomes 0. loadOrders uses the last item's serialNumber as the
        // paging cursor.
        val serialNumber = order.serialNumber ?: 0

        return OrderListItem.FullOrderItem(
            id = id,
            statusString = statusString,
            status = status,
            type = type,
            orderDetails = comment,
            buttonAction = buttonAction,
            dots = dotItems,
            serialNumber = serialNumber
        )
    }

    fun mapOrders(orders: List<OrderX>?): List<OrderListItem.FullOrderItem> {
        // A null list maps to an empty list rather than failing.
        if (orders == null) return emptyList()
        return orders.map { order -> toOrderItem(order) }
    }
}
