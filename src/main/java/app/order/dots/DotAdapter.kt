/*
 * Lists DotX entries in a RecyclerView, with each row built from ItemOrderDetailsBinding and
 * filled by DotViewHolder. Rows are matched by id and compared with equals, so a resubmitted list
 * rebinds only the entries whose data changed. The Context given to the constructor, rather than
 * the parent's, is passed to every holder, which uses it to load the divider drawable.
 */
package app.order.dots

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemOrderDetailsBinding
import com.app.peshkariki.Model.DotX

class DotAdapter(
    private val context: Context
) : ListAdapter<DotX, DotViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DotX>() {
            // Same contents
            override fun areContentsTheSame(oldItem: DotX, newItem: DotX): Boolean = oldItem == newItem

            // Same item
            override fun areItemsTheSame(oldItem: DotX, newItem: DotX): Boolean =
                oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {

        val binding = ItemOrderDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DotViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
