/*
 * Lists EwalletType choices in a RecyclerView. onCreateViewHolder inflates a
 * CashReturnMethodItemBinding row and gives it the click callback. onBindViewHolder passes the
 * item at that position to EwalletViewHolder.bind. Changes between submitted lists are found with
 * DIFF_CALLBACK.
 */
package app.ui.ewallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.app.peshkariki.Fragment.ordercreation.entities.remote.EwalletType
import app.ui.binding.CashReturnMethodItemBinding

internal class EwalletAdapter(
    private val onClick: (EwalletType) -> Unit
) : ListAdapter<EwalletType, EwalletViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EwalletViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CashReturnMethodItemBinding.inflate(inflater, parent, false)
        return EwalletViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: EwalletViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EwalletType>() {
            override fun areItemsTheSame(
                oldItem: EwalletType, newItem: EwalletType
            ): Boolean = oldItem == newItem

            // Contents are compared by value alone, and DiffUtil calls this only for pairs that
            // areItemsTheSame has already matched as equal.
            override fun areContentsTheSame(
                oldItem: EwalletType, newItem: EwalletType
            ): Boolean = oldItem.value == newItem.value
        }
    }
}
