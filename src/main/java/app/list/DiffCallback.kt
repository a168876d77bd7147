/*
 * Adapts DiffUtil's position-based callback to item-based checks. Each override looks up the items
 * at the given positions in the two lists and passes them to an abstract or open hook.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallback(
    private val oldItems: List<Identifiable>,
    private val newItems: List<Identifiable>
) : DiffUtil.Callback() {

    abstract fun areItemsSame(oldItem: Identifiable, newItem: Identifiable): Boolean
    abstract fun areIdsEqual(oldItem: Identifiable, newItem: Identifiable): Boolean
    /**
     * Returning null, the default, gives DiffUtil no payload for a changed item.
     */
    open fun payloadOf(oldItem: Identifiable, newItem: Identifiable): Any? = null

    final override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsSame(oldItems[oldItemPosition], newItems[newItemPosition])

    /**
     * DiffUtil compares contents only for pairs that this check reports as the same item.
     */
    final override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areIdsEqual(oldItems[oldItemPosition], newItems[newItemPosition])

    final override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
        payloadOf(oldItems[oldItemPosition], newItems[newItemPosition])

    final override fun getNewListSize() = newItems.size

    final override fun getOldListSize() = oldItems.size
}
