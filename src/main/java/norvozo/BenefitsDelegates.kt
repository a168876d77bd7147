/*
 * Builds the delegates for the benefits section: a list delegate hosts a nested RecyclerView whose
 * adapter renders each benefit with the single-row delegate. The nested adapter and divider are
 * set up once when a holder is created, and each bind only passes in the current list item's
 * benefits.
 */
package norvozo

import com.app.peshkariki.R
import app.ui.binding.TalbenexBenefitsBinding
import app.ui.binding.ItemTalbenexBenefitsListBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.DelegatingDiffAdapter
import app.list.Identifiable
import app.list.adapterDelegate
import talbenex.TalbeNexItem
import app.util.TextFormatter

/**
 * Public entry to the private single-benefit delegate, used as the nested adapter's only delegate.
 */
fun createBenefitDelegate(): AdapterDelegate<List<Identifiable>> {
    return benefitDelegate()
}

// The first type argument selects which list items the delegate handles.
private fun benefitDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegate<TalbeNexItem.BenefitItem, Identifiable, TalbenexBenefitsBinding>(
        TalbenexBenefitsBinding::inflate,
        {
            this.bind {
                // The emoji goes through EmojiCompat.process before display, while header and description
                // are parsed as formatted text.
                binding.benefitEmoji.text = androidx.emoji2.text.EmojiCompat.get().process(item.benefitEmoji)
                binding.benefitHeader.text = TextFormatter.toSpanned(item.benefitHeader)
                binding.benefitDescription.text = TextFormatter.toSpanned(item.benefitDescription)
            }
        }
    )
}

fun benefitListDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegate<TalbeNexItem.BenefitList, Identifiable, ItemTalbenexBenefitsListBinding>(
        ItemTalbenexBenefitsListBinding::inflate,
        {
            // This block runs once per holder, not per bind, so each nested list keeps one adapter
            // and one divider; adding the decoration inside bind would stack another divider on
            // every rebind.
            val adapter = DelegatingDiffAdapter(createBenefitDelegate())
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(
                ListDividerDecoration(context = context, resId = R.drawable.ic_recycler_line_devider)
            )
            this.bind {
                // Replaces the nested list with this item's benefits, so a recycled holder shows
                // only the current list item's benefits.
                adapter.setItems(item.benefits)
            }
        }
    )
}
