/*
 * Shows blacklist entries in a RecyclerView, with each row inflated from BlackListPersonBinding
 * and bound by a BlackListViewHolder. Lists arrive through ListAdapter.submitList, and the shared
 * diff callback decides which rows changed.
 */
package app.blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry
import app.ui.binding.BlackListPersonBinding

class BlackListAdapter : ListAdapter<BlackListEntry, BlackListViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        val binding = BlackListPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlackListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        val perinatal = getItem(position)
        holder.bind(perinatal)
    }
    companion object {
        /**
         * Entries with equal id count as the same row, so a changed entry is rebound in place, as
         * judged by equals, rather than removed and reinserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BlackListEntry>() {
            override fun areItemsTheSame(
                oldItem: BlackListEntry,
                newItem: BlackListEntry
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: BlackListEntry,
                newItem: BlackListEntry
            ) = oldItem == newItem
        }
    }
}
