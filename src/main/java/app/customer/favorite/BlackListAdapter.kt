/*
 * Turns a list of BlackListEntry items into RecyclerView rows, inflating one
 * BlackListPersonBinding per holder and binding each entry by position. Each submitted list is
 * diffed against the current one with DIFF_CALLBACK: entries with equal id are treated as the same
 * row.
 */
package app.customer.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.blacklist.BlackListViewHolder
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry
import app.ui.binding.BlackListPersonBinding

class BlackListAdapter : ListAdapter<BlackListEntry, BlackListViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        val binding = BlackListPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlackListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        val curr = getItem(position)
        holder.bind(curr)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BlackListEntry>() {
            override fun areItemsTheSame(oldItem: BlackListEntry, newItem: BlackListEntry): Boolean {
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: BlackListEntry, newItem: BlackListEntry): Boolean {
                // This runs only after areItemsTheSame returned true. A false result rebinds that
                // row in place without treating it as a removal and insertion.
                return oldItem == newItem
            }
        }
    }
}
