package norvozo

import com.app.peshkariki.databinding.ItemSelfemploymentHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.Identifiable
import app.list.adapterDelegate
import talbenex.TalbeNexItem
import app.util.TextFormatter

fun createHeaderDelegate(): AdapterDelegate<List<Identifiable>> {
    // Handles only TitleItem entries and writes into a view with the same id as the description
    // delegate, in a different layout.
    return adapterDelegate<TalbeNexItem.TitleItem, Identifiable, ItemSelfemploymentHeaderBinding>(
        ItemSelfemploymentHeaderBinding::inflate,
        {
            this.bind {
                binding.talbeNexDescriptionHeaderText.text = TextFormatter.toSpanned(item.text)
            }
        }
    )
}
