/*
 * Shows NavigationChoice items in a RecyclerView and reports taps to the listener given at
 * construction. Lists passed to ListAdapter's submitList are diffed with DIFF_CALLBACK, which
 * matches rows by id and rebinds those whose contents changed. Each holder inflates its own row
 * binding.
 */
package app.ui.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNavigationChoiceBinding

/**
 * Адаптер для отображения элементов NavigationChoice внутри RecyclerView.
 * Использует ListAdapter для автоматического обновления списка.
 */
class NavigationChoiceAdapter(
    private val listener: OnChoiceClickListener
) : ListAdapter<NavigationChoice, NavigationChoiceAdapter.NavigationChoiceViewHolder>(DIFF_CALLBACK) {

    private companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<NavigationChoice> = NavigationChoiceDiff()
    }

    private class NavigationChoiceDiff : DiffUtil.ItemCallback<NavigationChoice>() {
        override fun areItemsTheSame(oldItem: NavigationChoice, newItem: NavigationChoice): Boolean {
            // Rows with the same id count as one item that may have moved or changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NavigationChoice, newItem: NavigationChoice): Boolean {
            // The data class hash covers id, title and image, so a change in any of them normally
            // triggers a rebind.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationChoiceViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemNavigationChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NavigationChoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NavigationChoiceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * ViewHolder для отображения конкретного NavigationChoice.
     */
    inner class NavigationChoiceViewHolder(
        private val binding: ItemNavigationChoiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Устанавливает данные навигации и обрабатывает нажатие.
         */
        fun bind(navigation: NavigationChoice) {
            binding.tvNavigation.text = navigation.title

            // The listener is reset on every bind, so a recycled holder reports the choice it
            // currently shows.
            binding.root.setOnClickListener {
                listener.onChoiceSelected(navigation)
            }

            binding.ivNavigation.setImageResource(navigation.image)
        }
    }
}
