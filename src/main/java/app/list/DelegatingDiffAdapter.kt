/*
 * A RecyclerView adapter over Identifiable items, whose view types and binding come from
 * registered adapter delegates, that replaces its list through a diff. Callers build it with the
 * vararg constructor, which registers the delegates with a fresh AdapterDelegatesManager and
 * compares lists with ItemsDiffCallback. Every setItems call is routed through submitItems.
 */
package app.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

open class DelegatingDiffAdapter private constructor(
    private val diffCalculator: (List<Identifiable>, List<Identifiable>) -> DiffUtil.Callback,
    private val delegationManager: AdapterDelegatesManager<List<Identifiable>>
) : ListDelegationAdapter<List<Identifiable>>(delegationManager) {

    private var recyclerView: RecyclerView? = null

    constructor(vararg delegates: AdapterDelegate<List<Identifiable>>) : this(
        ::ItemsDiffCallback,
        AdapterDelegatesManager()
    ) {
        addDelegates(*delegates)
    }

    init {
        // The list starts empty and non-null, so the first submitItems sees an empty old list and
        // takes the full-refresh path.
        items = emptyList()
    }

    private fun addDelegates(vararg delegates: AdapterDelegate<List<Identifiable>>) {
        delegates.forEach { delegationManager.addDelegate(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun submitItems(list: List<Identifiable>?) {
        // When either the old or the new list is empty there is nothing to match, so the list is
        // swapped and fully refreshed; a null list is stored as empty.
        if (list.isNullOrEmpty() || items.isNullOrEmpty()) {
            super.setItems(list ?: emptyList())
            notifyDataSetChanged()
        } else {
            // The diff is computed against the old list before setItems replaces it.
            val diffResult = DiffUtil.calculateDiff(diffCalculator(items!!, list))
            super.setItems(list)
            diffResult.dispatchUpdatesTo(this)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(list: List<Identifiable>?) {
        submitItems(list)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }
}
