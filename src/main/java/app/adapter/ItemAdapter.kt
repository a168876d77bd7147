/*
 * Binds a list of ItemX into ShipmentDescriptionBinding rows through ListAdapter. ListAdapter
 * diffs each submitted list against the previous one with diffCallback and hands each item to
 * ItemDetailViewHolder.bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ShipmentDescriptionBinding
import com.app.peshkariki.Model.ItemX

class ItemAdapter : ListAdapter<ItemX, ItemDetailViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemDetailViewHolder =
        ItemDetailViewHolder(
            ShipmentDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ItemDetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Rows are matched by id, and a matched row is redrawn only when ItemX's equals reports a
         * change.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ItemX>() {
            override fun areContentsTheSame(oldItem: ItemX, newItem: ItemX): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: ItemX, newItem: ItemX): Boolean =
                oldItem.id == newItem.id
        }
    }

}
