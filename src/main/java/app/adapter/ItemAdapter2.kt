/*
 * Shows a list of ItemX entries in a RecyclerView, one row per item with its name and quantity
 * under fixed Russian labels. Rows are inflated from ReceiverOrderItemBinding in
 * onCreateViewHolder and filled by ItemViewHolder.bind. Submitted lists are diffed through the
 * companion's callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReceiverOrderItemBinding
import com.app.peshkariki.Model.ItemX

class ItemAdapter2 : ListAdapter<ItemX, ItemAdapter2.ItemViewHolder>(diffCallback) {

    inner class ItemViewHolder(
        private val binding: ReceiverOrderItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The labels are joined to the values with plain string concatenation, and quant is
         * printed through toString without any number formatting.
         */
        fun bind(item: ItemX) = with(binding) {
            itemNameText.text = "Что везем: " + item.name
            quantityText.text = "Количество: " + item.quant.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemAdapter2.ItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return ItemViewHolder(ReceiverOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemAdapter2.ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ItemX>() {
            override fun areItemsTheSame(oldItem: ItemX, newItem: ItemX) = oldItem == newItem

            override fun areContentsTheSame(oldItem: ItemX, newItem: ItemX) = oldItem.id == newItem.id
        }
    }
}
