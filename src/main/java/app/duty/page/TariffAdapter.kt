/*
 * Binds tariffs to list rows and reports taps to the listener that the fragment supplies.
 * ListAdapter diffs the rows with TariffDiffCallback. A row shows its length title only when
 * isFirst is set, so these titles act as group headers.
 */
package app.duty.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTariffBinding
import com.app.peshkariki.Model.Tariff
import com.app.peshkariki.R

class TariffAdapter(
    private val listener: (Tariff) -> Unit

) : ListAdapter<Tariff, TariffAdapter.TariffViewHolder>(TariffDiffCallback())

{
   class TariffViewHolder(
       private val binding: ItemTariffBinding,
       private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Tariff,
            listener :(Tariff) -> Unit
        ) {
            binding.apply {
                // Hours are whole numbers, so start 9 and end 17 show as 9:00 - 17:00, with a
                // length of 8.
                tvTime.text = "${item.hoursStart}:00 - ${item.hoursEnd}:00"
                tvDate.text = "${item.hoursEnd - item.hoursStart} час(ов)"
                tvPrice.text = context.getString(R.string.guaranteedIncome, item.courierPay.toString() )
                if(item.isFirst) {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = "${item.hoursEnd - item.hoursStart} час(ов)"
                } else {
                    // The title must be hidden here because a recycled holder may still show the
                    // title of an earlier item.
                    tvTitle.visibility = View.GONE
                }

                // The listener is set again on every bind, so a recycled row reports its current
                // item.
                binding.root.setOnClickListener{
                    listener(item)
                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TariffViewHolder {
        val binding = ItemTariffBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TariffViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }


}
