/*
 * Lists selectable shipment weights followed by one fixed entry for setting a precise weight.
 * WeightViewHolder renders the rows and reports taps as adapter positions through onClick.
 */
package app.ordercreation.weights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNewOrderShipmentWeightBinding
import com.app.peshkariki.Fragment.ordercreation.entities.ShipmentWeight

class PreciseWeightAdapter(
    private val preciseWeightItem: ShipmentWeight,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<WeightViewHolder>() {
    /**
     * Starts with just the fixed entry, which stays last after every submitWeights call.
     */
    private val weights = mutableListOf(preciseWeightItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightViewHolder {
        val binding = ItemNewOrderShipmentWeightBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return WeightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WeightViewHolder, position: Int) {
        holder.bind(weights[position], onClick, position == weights.lastIndex)
    }

    fun submitWeights(newList: List<ShipmentWeight>) {
        // The diff is calculated while weights still holds the old rows, so clearing and refilling
        // must come after it; the new list gets the fixed entry appended so both lists end the
        // same way.
        DiffUtil.calculateDiff(WeightDiffCallback(weights, newList + preciseWeightItem)).run {
            weights.clear()
            weights.addAll(newList)
            weights += preciseWeightItem
            dispatchUpdatesTo(this@PreciseWeightAdapter)
        }
    }

    override fun getItemCount(): Int = weights.size
}
