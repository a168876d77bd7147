/*
 * Diffs two weight lists for PreciseWeightAdapter: rows match when their items are equal, and a
 * matched row is redrawn only when its weight differs.
 */
package app.ordercreation.weights

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Fragment.ordercreation.entities.ShipmentWeight

class WeightDiffCallback(
    private val oldList: List<ShipmentWeight>,
    private val newList: List<ShipmentWeight>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = (oldList[oldItemPosition] == newList[newItemPosition])

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = (oldList[oldItemPosition].weight == newList[newItemPosition].weight)

    override fun getNewListSize(): Int = newList.size
    /**
     * These sizes bound the positions DiffUtil passes to the comparisons above.
     */
    override fun getOldListSize(): Int = oldList.size
}
