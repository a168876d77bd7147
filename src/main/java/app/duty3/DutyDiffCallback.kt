/*
 * Tells ListAdapter which duties match: a matching id means the same row, and equals decides
 * whether that row must be rebound.
 */
package app.duty3

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.MyDuty

class DutyDiffCallback : DiffUtil.ItemCallback<MyDuty>() {
    override fun areItemsTheSame(oldItem: MyDuty, newItem: MyDuty): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MyDuty, newItem: MyDuty): Boolean {
        return oldItem == newItem
    }
}
