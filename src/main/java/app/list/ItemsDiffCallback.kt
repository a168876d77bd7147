/*
 * Diff rules under which items match by id and count as unchanged when equals holds between them.
 */
package app.list

open class ItemsDiffCallback(oldItems: List<Identifiable>, newItems: List<Identifiable>) :
    DiffCallback(oldItems, newItems) {

    override fun areItemsSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
        return oldItem == newItem
    }

    override fun areIdsEqual(oldItem: Identifiable, newItem: Identifiable): Boolean {
        return oldItem.id == newItem.id
    }
}
