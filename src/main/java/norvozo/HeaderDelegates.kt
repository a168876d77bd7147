/*
 * Supplies the delegate for TalbeNexItem.TitleItem rows; it parses the title text with
 * TextFormatter.toSpanned and shows it in the header layout's talbeNexDescriptionHeaderText view.
 */
package norvozo

import app.ui.binding.ItemTalbeNexHeaderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.Identifiable
import app.list.adapterDelegate
import talbenex.TalbeNexItem
import app.util.TextFormatter

fun createHeaderDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegate<TalbeNexItem.TitleItem, Identifiable, ItemTalbeNexHeaderBinding>(
        ItemTalbeNexHeaderBinding::inflate,
        {
            // Runs on every bind, so a recycled header view always shows the current title.
            this.bind {
                binding.talbeNexDescriptionHeaderText.text = TextFormatter.toSpanned(item.text)
            }
        }
    )
}
