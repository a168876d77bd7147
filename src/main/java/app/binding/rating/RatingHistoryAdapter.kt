/*
 * Shows a user's rating history in a RecyclerView: submitted Rating lists are diffed by
 * RatingDiffCallback, each row inflates RatingItemBinding, and the holder fills that binding from
 * a single Rating.
 */
package app.binding.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatingItemBinding
import com.app.peshkariki.Model.Rating

class RatingHistoryAdapter :
    ListAdapter<Rating, RatingHistoryAdapter.RatingViewHolder>(RatingDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val binding = RatingItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return RatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        // Rows read from the list most recently submitted to the adapter.
        val item = getItem(position)
        holder.bind(item)
    }

    inner class RatingViewHolder(
        private val binding: RatingItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Rating) {
            binding.run {
                tvRateAfter.text = "После: ${item.ratingAfter}"
                tvRateBefore.text = "До: ${item.ratingBefore}"
                tvReason.text = item.reason
                tvDate.text = item.date
                // The sign comes from the rating's direction, not from ratingValue: before 50 and
                // after 45 with value 5 shows "-5", while an equal or rising rating shows "+5".
                tvRate.text = if (item.ratingBefore > item.ratingAfter)
                    (item.ratingValue * -1).toString()
                else "+${item.ratingValue}"
            }
        }
    }
}
