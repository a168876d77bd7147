/*
 * Binds tag strings into rows inflated from item_order_tag through ListAdapter, which diffs each
 * submitted list with TagDiffCallback. The tag string becomes the icon's content description, and
 * every row's click runs the same onClick with no argument.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.R

/**
 * Icon tags of an available order (keys such as "expired" or "self_employed"); a tap on any icon
 * calls onClick, which opens the icon legend.
 */
class TagAdapter(private val onClick: () -> Unit) :
    ListAdapter<String, TagAdapter.TagViewHolder>(TagDiffCallback) {

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.tag_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_tag, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.icon.contentDescription = getItem(position)
        // The listener is set again on each bind, replacing the one from the row's previous use;
        // the click does not depend on position.
        holder.itemView.setOnClickListener { onClick() }
    }

    private object TagDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
