package app.ui.duty

import app.duty.route.RendaVanItem
import app.list.Identifiable
import app.list.LayoutInflaterFromParent
import com.app.peshkariki.databinding.ItemDutyDotHeaderBinding
import ph.c_2

fun createDutyDotHeaderDelegate(): c_2<List<Identifiable>> {
    return delegate(
        inflate = ItemDutyDotHeaderBinding::inflate,
        isForViewType = { item, _, _ -> item is RendaVanItem.RendaVanHeader },
        onBind = { holder ->
            val binding = holder.P()
            holder.O {
                binding.apply {
                    // title is passed to getString, so it must be a string resource id.
                    headerText.text = holder.Q().getString(holder.R().title)
                }
            }
        },
        flag = LayoutInflaterFromParent
    )
}
