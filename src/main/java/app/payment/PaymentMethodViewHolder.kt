/*
 * Fills one payment-method row: the name text, the radio button from isChecked, and a click on the
 * whole row that passes the bound item back to the adapter's callback.
 */
package app.payment

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentMethodItemBinding
import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod

class PaymentMethodViewHolder(
    private val binding: PaymentMethodItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: PaymentMethod, onClick: (PaymentMethod) -> Unit) {
        binding.apply {
            methodNameText.text = item.name
            radioButton.isChecked = item.isChecked
            root.setOnClickListener { onClick(item) }
        }
    }
}
