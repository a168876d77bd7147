/*
 * Renders one address suggestion row: shows the item's input text and makes the whole row
 * clickable. Each bind replaces the earlier listener, so a recycled row reports only its current
 * item.
 */
package addresssuggestion

import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Fragment.ordercreation.entities.AddressSuggestion
import app.ui.binding.ItemNewOrderAddressSuggestionBinding

class AddressSuggestionViewHolder(
    private val binding: ItemNewOrderAddressSuggestionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AddressSuggestion, onItemClicked: (AddressSuggestion) -> Unit) {
        binding.text.text = item.input
        binding.root.setOnClickListener {
            onItemClicked(item)
        }
    }
}
