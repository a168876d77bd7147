/*
 * Shows a list of PriceSearch items in a RecyclerView and diffs each new list first by id, then by
 * full equality. The first position gets a select-style holder and every later position gets a
 * price holder. Both inflate the same item layout and report clicks to the one shared listener. A
 * row is redrawn by calling its holder's bind with the item at that position.
 */
package pricesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.PriceSearchItemBinding
import com.app.peshkariki.Model.PriceSearch

class PriceSearchAdapter(private val listener: PriceSearchListener) : ListAdapter<PriceSearch, PriceSearchViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PriceSearch>() {
            override fun areItemsTheSame(oldItem: PriceSearch, newItem: PriceSearch): Boolean {
                // Items count as the same when their ids match, so a flag change is handled as
                // an update of that row.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: PriceSearch, newItem: PriceSearch): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceSearchViewHolder {
        // Type 0 comes only from position 0 through getItemViewType; any other value falls to the
        // price holder.
        return when (viewType) {
            0 -> {
                val binding = PriceSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PriceSearchSelectViewHolder(
                    binding,
                    listener
                )
            }
            else -> {
                val binding = PriceSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PriceSearchPriceViewHolder(
                    binding,
                    listener
                )
            }

        }
    }

    override fun onBindViewHolder(holder: PriceSearchViewHolder, position: Int) {
        // bind runs again on recycled holders, so each holder has to reset every view state and
        // click target it sets.
        holder.bind(getItem(position))
    }


    // The first row uses the select layout, all others the price layout
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

}
