/*
 * Supplies the delegate for TalbeNexItem.TextItem rows, which parses the item's text with
 * TextFormatter.toSpanned and shows it in the description text view.
 */
package norvozo

import app.ui.binding.ItemTalbeNexDescriptionBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.Identifiable
import app.list.adapterDelegate
import talbenex.TalbeNexItem
import app.util.TextFormatter

fun createDescriptionDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegate<TalbeNexItem.TextItem, Identifiable, ItemTalbeNexDescriptionBinding>(
        ItemTalbeNexDescriptionBinding::inflate,
        {
            // Runs on every bind, so a recycled view always shows the current item's text.
            this.bind {
                binding.talbeNexDescriptionHeaderText.text = TextFormatter.toSpanned(item.text)
            }
        }
    )
}
