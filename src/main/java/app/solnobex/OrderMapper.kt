/*
 * Converts raw OrderX responses into FullOrderItem entries for the archive list, turning each
 * order's dots into stops whose line color comes from the next stop.
 */
package app.solnobex

import android.graphics.Color
import app.order.model.OrderItem2
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.Model.OrderX

private fun toStops(list: List<DotX>): List<OrderItem2.ArchiveDotItem> {
    return list.mapIndexed { i, it -> it.toStop(i, list) }
}

private fun DotX.toStop(i: Int, list: List<DotX>): OrderItem2.ArchiveDotItem {
    // With three dots, stop 0 takes dot 1's metro color, stop 1 takes dot 2's, and the last stop
    // gets null; an empty color also gives null.
    val metroColor = if (list.size > 1 && i < list.size - 1) {
        if ((list[i + 1]).metro.color != "") {
            Color.parseColor((list[i + 1]).metro.color)
        } else {
            null
        }
    } else {
        null
    }
    return OrderItem2.ArchiveDotItem(
        if (!metro.shortName.isNullOrEmpty()) metro else null,
        metroColor,
        address,
        time,
        date,
    )
}

private fun OrderX.toArchiveOrder(): OrderItem2 {
    return OrderItem2.FullOrderItem(
        id.toString(),
        statusString,
        comment,
        deliverySum ?: "",
        toStops(dots),
    )
}

fun List<OrderX>.toArchiveOrders(): List<OrderItem2> {
    if (isEmpty()) return emptyList()
    return map { it.toArchiveOrder() }
}
