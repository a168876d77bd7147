/*
 * Shows Shop rows in a RecyclerView: each holder gets an inflated ItemWorkInStateBinding and the
 * shared onClick callback, and submitted lists are diffed with diffCallback so only changed rows
 * rebind.
 */
package app.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemWorkInStateBinding
import com.app.peshkariki.Model.Shop

class ShopAdapter(
    private val onClick: (Shop) -> Unit
) : ListAdapter<Shop, ShopViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopViewHolder = ShopViewHolder(
        ItemWorkInStateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onClick
    )

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) =
        holder.bind(getItem(position))

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Shop>() {
            override fun areContentsTheSame(oldItem: Shop, newItem: Shop): Boolean =
                oldItem == newItem

            // Rows with the same crmData.id count as the same item, and areContentsTheSame then
            // uses Shop's equals to decide whether that row rebinds.
            override fun areItemsTheSame(oldItem: Shop, newItem: Shop): Boolean =
                oldItem.crmData.id == newItem.crmData.id
        }
    }
}
