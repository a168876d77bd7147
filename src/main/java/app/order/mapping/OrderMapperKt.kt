/*
 * Converts archived orders into FullOrderItem rows. Each row gets gross or net courier earnings, a
 * payment icon and a list of route dots, and each dot carries the metro colour of the dot after
 * it.
 */
package app.order.mapping

import android.graphics.Color
import app.courier.archive.ArchiveItem
import app.util.TextFormatter
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.R

fun List<OrderX>.mapOrders(
    isGrossEarnings: Boolean
): List<ArchiveItem> {
    if (this.isEmpty()) return emptyList()
    return this.map { it.toOrderItem(isGrossEarnings) }
}


private fun OrderX.toOrderItem(isGrossEarnings: Boolean): ArchiveItem {
    return ArchiveItem.FullOrderItem(
        id = this.id.toString(),
        statusString = this.statusString,
        paymentAmount = this.formatEarnings(isGrossEarnings),
        paymentCurrency = paymentIcon(this.paymentType),
        totalWeight = TextFormatter.formatWeight(this.weight),
        services = this.services ?: emptyList(),
        icons = this.icons ?: emptyList(),
        dots = buildDots(this.dots)
    )
}


private fun OrderX.formatEarnings(isGross: Boolean): String =
    if (isGross) this.courierEarnings.toString() else this.courierClearEarnings.toString()


private fun buildDots(dots: List<DotX>): List<ArchiveItem.ArchiveDotItem> =
    dots.mapIndexed { index, dot -> buildDot(dot, index, dots) }


private fun buildDot(dot: DotX, index: Int, dots: List<DotX>): ArchiveItem.ArchiveDotItem {
    // This is the colour of the line to the next dot. With dots A, B, C, A gets B's colour, B gets
    // C's, and C gets none, like a lone dot. An empty colour string also gives none, but any other
    // string that cannot be parsed makes parseColor throw.
    val colorBetweenIcon = when {
        dots.size == 1                   -> null // noneline
        index < dots.size - 1 &&
                dots[index + 1].metro.color != "" -> Color.parseColor(dots[index + 1].metro.color)
        else                             -> null
    }
    // A metro with a null or empty short name is passed on as null.
    val metro = if (dot.metro.shortName.isNullOrEmpty()) null else dot.metro

    return ArchiveItem.ArchiveDotItem(
        metro            = metro,
        nextMetroColor   = colorBetweenIcon,
        address          = dot.address,
        time             = dot.time,
        date             = dot.date
    )
}


/**
 * Only "rub" selects the rouble icon; every other value, null included, selects the bonus icon.
 */
private fun paymentIcon(paymentType: String?): Int =
    if (paymentType == "rub") R.drawable.ic_rubli else R.drawable.ic_bonus
