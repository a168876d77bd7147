/*
 * Builds the list row for a RendaVanOtherDot item. The bind block shows or hides the metro icon,
 * the metro title and the earning sum, fills in the time and address, and reports a row tap as the
 * item's dutyOrder. The metro title comes from buildDotTitle. That function uses either the metro
 * short name, with a formatted distance appended when there is one, or the dot's address, and
 * passes both parts to TextFormatter.boldSpan.
 */
package app.ui.duty

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import app.duty.route.DutyDotItem
import app.duty.route.RendaVanItem.RendaVanOtherDot
import app.list.Identifiable
import app.util.TextFormatter
import app.util2.Utils
import com.app.peshkariki.Model.DutyDot
import app.ui.binding.ItemRendaVanBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createRendaVanOtherDotDelegate(
    onDotClick: (DutyDotItem) -> Unit,
) = adapterDelegateViewBinding<RendaVanOtherDot, Identifiable, ItemRendaVanBinding>(
    { inflater, parent -> ItemRendaVanBinding.inflate(inflater, parent, false) }
) {
    bind {
        // Both metro views are toggled together, so the title never shows without its color icon.
        if (item.dutyOrder.dot.metro != null) {
            binding.metroColorIcon.visibility = View.VISIBLE
            binding.metroNameText.visibility = View.VISIBLE
            binding.metroColorIcon.setColorFilter(Color.parseColor(item.dutyOrder.dot.metro!!.color))
            binding.metroNameText.text = buildDotTitle(item.dutyOrder.dot)
        } else {
            binding.metroColorIcon.visibility = View.GONE
            binding.metroNameText.visibility = View.GONE
        }
        // Visibility depends only on whether payment is null or empty; the text is still assigned
        // below in both cases.
        if (item.dutyOrder.dot.payment.isNullOrEmpty()) {
            binding.earningSum.visibility = View.GONE
        } else {
            binding.earningSum.visibility = View.VISIBLE
        }

        binding.earningSum.text = item.dutyOrder.dot.payment
        binding.timeText.text = item.dutyOrder.dot.time
        binding.addressText.text = item.dutyOrder.dot.address

        binding.root.setOnClickListener {
            onDotClick(item.dutyOrder)
        }
    }
}

private fun buildDotTitle(dot: DutyDot): SpannableStringBuilder {
    var metroName: String
    val address: String
    if (!dot.metro?.shortName.isNullOrEmpty()) {
        metroName = "" + (dot.metro?.shortName ?: "")
        address = dot.metro?.shortName ?: ""
        // A suffix is added only when the distance is above zero. Above 3000 it goes through
        // formatDistance, otherwise through formatDuration, so 1200 gives formatDuration(1200) and
        // 4500 gives formatDistance(4500).
        if (dot.distanceFromMetro > 0.0) {
            metroName += " "
            metroName += if (dot.distanceFromMetro > 3000) {
                Utils.formatDistance(dot.distanceFromMetro)
            } else {
                Utils.formatDuration(dot.distanceFromMetro)
            }
        }
    } else {
        // Without a metro short name, both title parts fall back to the dot's address.
        metroName = dot.address
        address = dot.address
    }

    return TextFormatter.boldSpan(
        address,
        metroName
    )
}
