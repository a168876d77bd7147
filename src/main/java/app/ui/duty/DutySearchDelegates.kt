package app.ui.duty

import app.duty.route.RendaVanItem.RendaVanEmpty
import app.list.Identifiable
import app.ui.binding.ItemDutySearchOrdersBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Matches RendaVanEmpty items; the row shows only what the inflated layout holds.
 */
fun createDutySearchDelegate() =
    adapterDelegateViewBinding<RendaVanEmpty, Identifiable, ItemDutySearchOrdersBinding>(
        { inflater, parent -> ItemDutySearchOrdersBinding.inflate(inflater, parent, false) }
    ) {
        // static layout, nothing to bind
    }
