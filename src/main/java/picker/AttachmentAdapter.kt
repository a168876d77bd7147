/*
 * Lists the attachment sources in a RecyclerView, each row showing an icon and a label and passing
 * taps to the constructor's listener. submitList diffs the new list against the current one with
 * DiffUtil, replaces items, then dispatches the changes. Binding then reads items by position.
 */
package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachFilesItemBinding
import com.app.peshkariki.R

class AttachmentAdapter(
    private val listener: (AttachmentType) -> Unit
) : RecyclerView.Adapter<AttachmentAdapter.ItemHolder>() {

    var items: List<AttachmentType> = emptyList()
        private set

    /**
     * Rows match when their hash codes are equal, which the same enum constant always has;
     * contents match on code.
     */
    fun submitList(data: List<AttachmentType>) {
        // Captured before items is replaced, so the callback compares against the old list.
        val oldItems = items
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].hashCode() == data[newItemPosition].hashCode()

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].code == data[newItemPosition].code

            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = data.size
        })

        // Must be assigned before the dispatch, because the notify calls it triggers make the
        // RecyclerView read items and getItemCount.
        items = data
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(
            binding = AttachFilesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount() = items.size

    class ItemHolder(private val binding: AttachFilesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AttachmentType, onClick: (AttachmentType) -> Unit) {

            // The when is exhaustive over the enum, so a new AttachmentType will not compile until
            // it gets an icon here.
            val icon = when (item) {
                AttachmentType.GALLERY -> R.drawable.ic_image_24
                AttachmentType.CAMERA -> R.drawable.ic_camera_blue_24
                AttachmentType.FILE -> R.drawable.ic_file_green_24
            }

            binding.image.setImageResource(icon)
            binding.tvTitle.setText(item.label)

            // Set again on every bind, so a recycled row reports its current item.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
