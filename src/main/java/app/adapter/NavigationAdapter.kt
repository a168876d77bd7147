/*
 * Shows Navigation entries in a RecyclerView and uses DiffUtil to compare each newly submitted
 * list by id and hash code. Each row shows a title, an icon and a checkable rb view. Tapping the
 * row or that view passes the bound entry to the NavigationListener given at construction.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNavigationDefaultListBinding

class NavigationAdapter(private val navigationDefaultListListener: NavigationListener) : ListAdapter<Navigation, NavigationAdapter.NavigationViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Navigation>() {
            override fun areItemsTheSame(oldItem: Navigation, newItem: Navigation): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Navigation, newItem: Navigation): Boolean {
                // Contents count as equal when the hash codes match. Navigation is a data class,
                // so the hash covers all four fields, and a changed isChecked counts as a content
                // change.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }



    inner class NavigationViewHolder(private val binding : ItemNavigationDefaultListBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(navigation: Navigation){
            binding.tvNavigationDefault.text = navigation.title
            binding.rbNavigationDefault.isChecked = navigation.isChecked
            // The row and the rb view report the same entry, and the listener decides what
            // selecting it means.
            binding.root.setOnClickListener {
                navigationDefaultListListener.onNavigationSelected(navigation)
            }
            binding.rbNavigationDefault.setOnClickListener {
                navigationDefaultListListener.onNavigationSelected(navigation)
            }
            binding.ivNavigationDefault.setImageResource(navigation.image)

        }



    }

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder = NavigationViewHolder(ItemNavigationDefaultListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
       holder.bind(getItem(position))
    }

}
