/*
 * Binds one e-wallet row. The name shows the item's text, the radio button's checked state comes
 * from isDefaultChecked rather than from any tracked selection, and tapping the row hands the item
 * to the callback.
 */
package app.ui.ewallet

import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import app.ui.binding.CashReturnMethodItemBinding

internal class EwalletViewHolder(
    private val binding: CashReturnMethodItemBinding,
    private val onClick: (EwalletType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EwalletType) {
        binding.methodNameText.text = item.text
        binding.radioButton.isChecked =
            item.isDefaultChecked

        binding.root.setOnClickListener {
            onClick(item)
        }
    }
}
