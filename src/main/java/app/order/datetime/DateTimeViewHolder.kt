/*
 * Binds one DateTimeDot row: the radio button mirrors isChecked and the label shows strTime. Taps
 * call onClick only for unchecked rows, so tapping the already-selected row does nothing.
 */
package app.order.datetime

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewOrderDayBinding
import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot

class DateTimeViewHolder(
    private val binding: ItemNewOrderDayBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DateTimeDot, onClick: (DateTimeDot) -> Unit) {
        binding.radioButton.isChecked = item.isChecked
        binding.date.text = item.strTime

        binding.root.setOnClickListener {
            if (!item.isChecked) {
                onClick(item)
            }
        }
    }
}
