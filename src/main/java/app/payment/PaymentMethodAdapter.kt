/*
 * Shows PaymentMethod items in a RecyclerView. Each holder gets its own inflated row binding, and
 * each row is bound through PaymentMethodViewHolder.bind with the click callback from the
 * constructor. Lists passed to submitList are diffed, so only rows that changed are rebound.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.PaymentMethodItemBinding
import com.app.peshkariki.Fragment.ordercreation.entities.PaymentMethod

class PaymentMethodAdapter(
    private val onClick: (PaymentMethod) -> Unit
) : ListAdapter<PaymentMethod, PaymentMethodViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return PaymentMethodViewHolder(binding)
    }
    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentMethod>() {
            // A row counts as the same item only when both value and name match, so renaming a
            // method shows as a removal plus an insertion rather than an update.
            override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod) =
                oldItem.value == newItem.value && oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod) =
                oldItem == newItem
        }
    }
}
