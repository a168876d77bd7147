/*
 * Shows address suggestions in a RecyclerView: each holder gets its own inflated row binding, and
 * on bind the holder receives the current item and the click callback passed in at construction.
 * ListAdapter compares each submitted list against the old one using the companion's diffCallback.
 */
package addresssuggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.app.peshkariki.Fragment.ordercreation.entities.AddressSuggestion
import app.ui.binding.ItemNewOrderAddressSuggestionBinding

class AddressSuggestionAdapter(private val onClick: (AddressSuggestion) -> Unit) :
    ListAdapter<AddressSuggestion, AddressSuggestionViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AddressSuggestionViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = ItemNewOrderAddressSuggestionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressSuggestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressSuggestionViewHolder, position: Int) =
        holder.bind(getItem(position), onClick)

    companion object {
        // Items match only when fully equal, so a changed field counts as a removal plus an
        // insertion; matched items are already equal, so the contents check can return true.
        private val diffCallback = object : DiffUtil.ItemCallback<AddressSuggestion>() {
            override fun areItemsTheSame(
                oldItem: AddressSuggestion,
                newItem: AddressSuggestion,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: AddressSuggestion,
                newItem: AddressSuggestion,
            ): Boolean = true
        }
    }
}
