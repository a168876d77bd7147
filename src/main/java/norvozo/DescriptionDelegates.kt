package norvozo

import com.app.peshkariki.databinding.ItemSelfemploymentDescriptionBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.Identifiable
import app.list.adapterDelegate
import talbenex.TalbeNexItem
import app.util.TextFormatter

fun createDescriptionDelegate(): AdapterDelegate<List<Identifiable>> {
    // Handles only TextItem entries; its text is parsed by TextFormatter, so markup shows styled
    // rather than literally.
    return adapterDelegate<TalbeNexItem.TextItem, Identifiable, ItemSelfemploymentDescriptionBinding>(
        ItemSelfemploymentDescriptionBinding::inflate,
        {
            this.bind {
                binding.talbeNexDescriptionHeaderText.text = TextFormatter.toSpanned(item.text)
            }
        }
    )
}
