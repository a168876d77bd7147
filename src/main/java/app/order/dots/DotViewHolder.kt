/*
 * Fills one order-details row from a DotX: a metro color badge, the point number, a metro label,
 * date and time, an address line, a comment and a nested list of the entry's items. Each branch
 * sets visibility both ways, so a row's look depends only on the current item. The nested list
 * gets a new ItemAdapter on every bind, plus a divider decoration loaded through the Context that
 * DotAdapter supplies. formatAddress and buildMetroLabel build the address and metro text lines.
 */
package app.order.dots

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import norvozo.ListDividerDecoration
import app.ui.binding.ItemOrderDetailsBinding
import app.util.TextFormatter
import app.util2.Utils
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.R

class DotViewHolder(
    private val binding: ItemOrderDetailsBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DotX) {
        if (item.metro.color?.isNotEmpty() == true) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Only
            // non-empty colors reach it, while a null or empty color clears the tint.
            binding.addressPointBackground.setColorFilter(Color.parseColor(item.metro.color))
        } else {
            binding.addressPointBackground.clearColorFilter()
        }
        // Point number is the holder's position, counted from 1
        binding.addressPointNumber.text = (bindingAdapterPosition + 1).toString()
        binding.textViewAddressFull.text = buildMetroLabel(item)
        binding.textViewTime.text = item.date + " " + item.time
        binding.textViewMetro.text = formatAddress(item)

        // Every view hidden here is made visible again on rebind, so a recycled row does not keep
        // state an earlier item left.
        binding.llMetro.visibility = if (item.distanceFromMetro > 0) View.VISIBLE else View.GONE

        // Same for the comment views: a later item with a target shows them again.
        if (item.target.isNullOrEmpty()) {
            binding.textViewComment.visibility = View.GONE
            binding.ivComment.visibility = View.GONE
        } else {
            binding.textViewComment.text = item.target
            binding.textViewComment.visibility = View.VISIBLE
            binding.ivComment.visibility = View.VISIBLE
        }

        // An empty items list hides the nested list and its divider, but any adapter set by an
        // earlier bind stays attached, just unseen.
        if (item.items.isEmpty()) {
            binding.recyclerViewItems.visibility = View.GONE
            binding.shipmentListDivider.visibility = View.GONE
        } else {
            binding.recyclerViewItems.visibility = View.VISIBLE
            binding.shipmentListDivider.visibility = View.VISIBLE

            // A fresh adapter per bind drops the old one; the decoration below is added only
            // once per list.
            val itemAdapter = ItemAdapter()

            binding.recyclerViewItems.adapter = itemAdapter
            binding.recyclerViewItems.isNestedScrollingEnabled = false
            // Checking the count keeps repeated binds of a recycled row from stacking extra
            // dividers.
            if (binding.recyclerViewItems.itemDecorationCount == 0) {
                binding.recyclerViewItems.addItemDecoration(
                    ListDividerDecoration(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.divider
                        )!!
                    )
                )
            }
            itemAdapter.submitList(item.items)
        }
    }

    /**
     * Appends each non-empty entrance, storey and apartment after the address, each followed by a
     * space. For example, address A, entrance 2, no storey and apartment 15 give "A 2 15 ", with a
     * trailing space.
     */
    private fun formatAddress(x: DotX): String {
        val entrance = if (x.entrance.isNullOrEmpty()) "" else "${x.entrance} "
        val floor = if (x.storey.isNullOrEmpty()) "" else "${x.storey} "
        val apartment = if (x.apartment.isNullOrEmpty()) "" else "${x.apartment} "
        return "${x.address} $entrance$floor$apartment"
    }

    /**
     * When distanceFromMetro is positive, the second part is shortName plus Utils.formatDuration
     * of that value; otherwise it is just shortName. The same positive test decides llMetro
     * visibility in bind. Both parts go to TextFormatter.boldSpan, with a null value replaced by
     * an empty string.
     */
    private fun buildMetroLabel(x: DotX): SpannableStringBuilder {
        val distance = if (x.distanceFromMetro > 0.0) {
            "${x.metro.shortName} ${Utils.formatDuration(x.distanceFromMetro)}"
        } else {
            x.metro.shortName
        }

        return TextFormatter.boldSpan(x.metro.shortName ?: "", distance ?: "")
    }
}
