/*
 * Compares ratings for list diffing, treating two entries as the same item only when fully equal.
 */
package app.binding.rating

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.Rating

class RatingDiffCallback : DiffUtil.ItemCallback<Rating>() {
    override fun areItemsTheSame(oldItem: Rating, newItem: Rating): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Rating, newItem: Rating): Boolean = oldItem == newItem
}
