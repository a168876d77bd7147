/*
 * Renders one weight row: picks its label from the weight value, hides the radio button on the
 * trailing entry and forwards row taps as adapter positions.
 */
package app.ordercreation.weights

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewOrderShipmentWeightBinding
import com.app.peshkariki.Fragment.ordercreation.entities.ShipmentWeight
import com.app.peshkariki.R

class WeightViewHolder(
    private val binding: ItemNewOrderShipmentWeightBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    fun bind(item: ShipmentWeight, onClick: (Int) -> Unit, lastItem: Boolean) {
        // A weight of -1 gets the precise-weight prompt; any other weight is shown divided by
        // 1000, as a whole number when exact (3000 gives 3) or as a float otherwise (2500 gives
        // 2.5).
        binding.weightLabel.text = if (item.weight == -1) {
            context.getString(R.string.set_precise_weight)
        } else if (item.weight % 1000 == 0) {
            context.getString(R.string.weight_template, item.weight / 1000)
        } else {
            context.getString(R.string.weight_template_float, (item.weight / 1000f))
        }
        // The last item is the "set precise weight" entry and has no radio button
        if (lastItem) binding.radioButton.visibility = View.GONE else {
            binding.radioButton.run {
                isChecked = item.isChecked
                visibility = View.VISIBLE
            }
        }
        binding.root.setOnClickListener { handleClick(onClick, this@WeightViewHolder, it) }
    }

    private fun handleClick(onClick: (Int) -> Unit, holder: WeightViewHolder, view: View) {
        // The position is read at click time, so it reflects the row's current place after any
        // diff.
        onClick(holder.adapterPosition)
    }
}
