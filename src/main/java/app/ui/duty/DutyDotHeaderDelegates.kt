/*
 * Builds the list adapter delegate for route header items: it inflates the header binding, matches
 * only header items and sets the header text from the item's title on each bind.
 */
package app.ui.duty

import app.duty.route.RendaVanItem
import app.list.Identifiable
import app.list.LayoutInflaterFromParent
import app.list.delegate
import app.ui.binding.DutyDotHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

fun createDutyDotHeaderDelegate(): AdapterDelegate<List<Identifiable>> {
    return delegate<RendaVanItem.RendaVanHeader, Identifiable, DutyDotHeaderBinding>(
        inflate = DutyDotHeaderBinding::inflate,
        isForViewType = { item, _, _ -> item is RendaVanItem.RendaVanHeader },
        onBind = { holder ->
            val binding = holder.binding
            holder.bind {
                binding.apply {
                    // title is a string resource id, so it is resolved through the holder's
                    // context each time the row is bound.
                    headerText.text = holder.context.getString(holder.item.title)
                }
            }
        },
        flag = LayoutInflaterFromParent
    )
}
