/*
 * Tells DiffUtil that two DotX entries are the same row when their ids match, and unchanged when
 * they are equal.
 */
package app.dots

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.DotX

class DotDiffCallback : DiffUtil.ItemCallback<DotX>() {
    override fun areContentsTheSame(oldItem: DotX, newItem: DotX) = oldItem == newItem

    override fun areItemsTheSame(oldItem: DotX, newItem: DotX) =
        oldItem.id == newItem.id
}
