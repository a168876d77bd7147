/*
 * Shows bank cards in a RecyclerView: ListAdapter diffs each submitted list on a background
 * thread, onCreateViewHolder inflates one item binding per row, and each row gets its card plus
 * the shared click callback.
 */
package app.bankcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.app.peshkariki.Model.BankCard
import app.ui.binding.BankCardItemBinding

class BankCardAdapter(
    private val onClick: (BankCard) -> Unit
) : ListAdapter<BankCard, BankCardViewHolder>(
    object : DiffUtil.ItemCallback<BankCard>() {
        override fun areItemsTheSame(oldItem: BankCard, newItem: BankCard): Boolean {
            // A row counts as the same card only when both id and number match, so a changed
            // number is animated as a removal and an insertion.
            return oldItem.id == newItem.id && oldItem.numberCard == newItem.numberCard
        }

        override fun areContentsTheSame(oldItem: BankCard, newItem: BankCard): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardViewHolder {
        val binding =
            BankCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankCardViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: BankCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
