/*
 * Shows a list of duty entries as RecyclerView rows, with ListAdapter diffing each submitted list
 * through DutyDiffCallback. Each bound row fills in the hour range, the date and the pay from its
 * item. Both the cancel label's click and its span's click go to the listener passed to the
 * adapter, which receives that row's item. Rows whose item is marked first also get a section
 * header, chosen by the item's active flag.
 */
package app.duty3

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.formatDate
import app.ui.extensions.parseDate
import com.app.peshkariki.Model.MyDuty
import com.app.peshkariki.R
import app.ui.binding.ItemMyDutyBinding

class DutyAdapter(private val listener: (MyDuty) -> Unit) : ListAdapter<MyDuty, DutyAdapter.DutyViewHolder>(
    DutyDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DutyViewHolder {
        val binding = ItemMyDutyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The parent's context is kept so that bind can resolve the pay string resource.
        return DutyViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: DutyViewHolder, position: Int) {
        // getItem reads from the list last submitted, so the listener receives the item currently
        // shown at this position.
        holder.bind(getItem(position), listener)
    }

    inner class DutyViewHolder(
        private val binding: ItemMyDutyBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyDuty, listener: (MyDuty) -> Unit) {
            binding.tvDuration.text =
                "С ${item.tariff.hoursStart}:00 до ${item.tariff.hoursEnd}:00"
            binding.tvDate.text =
                item.startTime.parseDate()?.formatDate("dd.MM").toString()
            binding.tvPrice.text = context.getString(
                R.string.guaranteedIncome, item.tariff.courierPay.toString()
            )

            val cancelText = "Отменить"
            val spannableString = SpannableString(cancelText)
            // The span runs from 0 to the label's length, so a click anywhere on the text belongs
            // to it.
            spannableString.setSpan(
                CancelSpan(listener, item),
                0,
                cancelText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvCancelDuty.text = spannableString
            binding.tvCancelDuty.setOnClickListener {
                listener.invoke(item)
            }

            // Если это первый элемент в группе
            if (item.isFirst) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = if (item.isActiveNow == 1) {
                    "Активные"
                } else {
                    "Запланированные"
                }
            } else {
                binding.tvTitle.visibility = View.GONE
            }
        }

        /**
         * Overrides URLSpan's click so that it calls the listener with the captured item instead
         * of opening the empty link.
         */
        private inner class CancelSpan(private val listener: (MyDuty) -> Unit, private val item: MyDuty) :
            URLSpan("") {
            override fun onClick(view: View) {
                listener.invoke(item)
            }
        }
    }
}
