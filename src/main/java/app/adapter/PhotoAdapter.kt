/*
 * Shows photo URLs as Glide-loaded thumbnails with an optional close icon, diffing submitted lists
 * through ListAdapter. Clicks on a photo or its close icon go to the TextListener given to
 * setListener. setListener must be called before the first click, because micl is lateinit and
 * reading it earlier throws.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.order.callbacks.TextListener
import app.ui.binding.PhotoItemBinding
import com.app.peshkariki.R
import com.bumptech.glide.RequestManager

class PhotoAdapter(
    private val hideDeleteButton: Boolean,
    private var glide: RequestManager
) : ListAdapter<String, PhotoAdapter.PhotoViewHolder>(diffCallback) {

    private companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            // Identity is the URL's hash code, and areContentsTheSame then compares the full
            // strings.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(PhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) =
        holder.bind(getItem(position))


    inner class PhotoViewHolder(
        private val binding: PhotoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(photoUrl: String) {
            glide.load(photoUrl).into(binding.photoMessage)
            binding.photoMessage.setOnClickListener {
                onPhotoClick(photoUrl, it)

            }

            // Both branches set visibility because holders are recycled between binds.
            if (hideDeleteButton) {
                binding.closeIcon.visibility = View.GONE
            } else {

                binding.closeIcon.visibility = View.VISIBLE
            }
            binding.closeIcon.setImageResource(R.drawable.ic_cancel_24_vector)

            binding.closeIcon.setOnClickListener {
                onRemoveClick(photoUrl, it)
            }
        }

    }

    /**
     * A photo click passes the URL to onSubtitleChanged and a close click passes it to
     * onTitleChanged. The view argument is not used in either.
     */
    private fun onPhotoClick(photoUrl: String,view: View) {
        micl.onSubtitleChanged(photoUrl)
    }

    private fun onRemoveClick(photoUrl: String,view: View) {
        micl.onTitleChanged(photoUrl)

    }

    fun setListener(micl: TextListener) {
        this.micl = micl
    }

    private lateinit var micl: TextListener
}
