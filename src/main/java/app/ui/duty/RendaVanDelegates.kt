/*
 * Builds the list adapter delegate for the current stop in a route list. It fills the metro,
 * payment, time and address views from the item's dot and reports taps through onDotClick. The
 * metro line uses formatDotTitle to build a styled title. Each optional view has its visibility
 * set in both cases, so a reused row never keeps state from an earlier item.
 */
package app.ui.duty

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import app.duty.route.DutyDotItem
import app.duty.route.RendaVanItem
import app.list.Identifiable
import app.list.LayoutInflaterFromParent
import app.list.delegate
import app.util.TextFormatter
import app.util2.Utils
import com.app.peshkariki.Model.DutyDot
import app.ui.binding.ItemRendaVanBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

fun createRendaVanDelegate(
    onDotClick: (DutyDotItem) -> Unit
): AdapterDelegate<List<Identifiable>> {
    return delegate<RendaVanItem.RendaVanCurrentDot, Identifiable, ItemRendaVanBinding>(
        inflate = ItemRendaVanBinding::inflate,
        isForViewType = { item, _, _ -> item is RendaVanItem.RendaVanCurrentDot },
        onBind = { holder ->
            val currentBinding = holder.binding
            holder.bind {
                val model = holder.item

                // Both branches set visibility, so a row that last showed a metro hides its icon
                // and name for a dot without one.
                if (model.dutyOrder.dot.metro != null) {
                    currentBinding.metroColorIcon.visibility = View.VISIBLE
                    currentBinding.metroNameText.visibility = View.VISIBLE
                    // Color.parseColor throws IllegalArgumentException if the metro color string
                    // cannot be parsed.
                    currentBinding.metroColorIcon.setColorFilter(Color.parseColor(model.dutyOrder.dot.metro!!.color))
                    currentBinding.metroNameText.text = model.dutyOrder.dot.formatDotTitle()
                } else {
                    currentBinding.metroColorIcon.visibility = View.GONE
                    currentBinding.metroNameText.visibility = View.GONE
                }

                // The earning view is shown only when payment is non-null and non-empty; both null
                // and "" hide it.
                currentBinding.earningSum.visibility =
                    if (model.dutyOrder.dot.payment?.isNotEmpty() == true) View.VISIBLE else View.GONE
                currentBinding.earningSum.text = model.dutyOrder.dot.payment

                currentBinding.timeText.text = model.dutyOrder.dot.time
                currentBinding.addressText.text = model.dutyOrder.dot.address

                // The listener reads holder.item when the click happens, so it reports the item
                // bound at that moment.
                currentBinding.root.setOnClickListener {
                    onDotClick(holder.item.dutyOrder)
                }
            }
        },
        flag = LayoutInflaterFromParent
    )
}

/**
 * Without a non-empty short metro name, the address is used both as the text and as the first
 * argument to TextFormatter.boldSpan.
 */
private fun DutyDot.formatDotTitle(): SpannableStringBuilder {
    val text =
        if (metro?.shortName?.isNotEmpty() == true) {
            var metroText = metro?.shortName ?: ""
            // A distance above 3000 goes to formatDistance and 1 to 3000 goes to formatDuration;
            // for example, 3500 uses formatDistance and 1200 uses formatDuration. Zero or less
            // adds no suffix.
            if (distanceFromMetro > 0) {
                metroText += " ${
                    if (distanceFromMetro > 3000) Utils.formatDistance(distanceFromMetro)
                    else Utils.formatDuration(distanceFromMetro)
                }"
            }
            metroText
        } else address
    return TextFormatter.boldSpan(
        if (metro?.shortName?.isNotEmpty() == true) metro?.shortName ?: "" else address,
        text
    )
}
