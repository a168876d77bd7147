/*
 * Fills one bank card row with its number and checked state, and sends taps on the whole row to
 * the callback with that card.
 */
package app.bankcards

import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Model.BankCard
import app.ui.binding.BankCardItemBinding

class BankCardViewHolder(
    private val binding: BankCardItemBinding,
    private val onClick: (BankCard) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BankCard) {
        binding.cardNumberText.setText(item.numberCard)
        binding.checkBox.isChecked = item.isChecked

        binding.root.setOnClickListener {
            onClick(item)
        }
    }
}
