/*
 * Shows DateTimeDot rows in a RecyclerView. Each holder gets its own ItemNewOrderDayBinding, and
 * each bound item is passed to DateTimeViewHolder together with the click callback. Rows are
 * matched by strTime and their contents are compared with equals. So if a resubmitted list changes
 * only isChecked on one row, that row keeps its identity and is rebound in place rather than
 * removed and inserted.
 */
package app.order.datetime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemNewOrderDayBinding
import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot

class DateTimeAdapter(
    private val onClick: (DateTimeDot) -> Unit
) : ListAdapter<DateTimeDot, DateTimeViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DateTimeDot>() {
            // Same contents
            override fun areContentsTheSame(oldItem: DateTimeDot, newItem: DateTimeDot): Boolean = oldItem == newItem

            // Same item
            override fun areItemsTheSame(oldItem: DateTimeDot, newItem: DateTimeDot): Boolean =
                oldItem.strTime == newItem.strTime
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateTimeViewHolder {
        val binding = ItemNewOrderDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DateTimeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateTimeViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }
}
