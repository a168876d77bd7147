package app.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ph.c_2
import ph.d_2
import ph.e_2

open class DelegatingDiffAdapter private constructor(
    private val diffCalculator: (List<Identifiable>, List<Identifiable>) -> DiffUtil.Callback,
    private val delegationManager: d_2<List<Identifiable>>
) : e_2<List<Identifiable>>(delegationManager) {

    private var recyclerView: RecyclerView? = null

    constructor(vararg delegates: c_2<List<Identifiable>>) : this(
        ::ItemsDiffCallback,
        d_2()
    ) {
        addDelegates(*delegates)
    }

    init {
        // Starts with an empty list, so the first submit takes the full-refresh path.
        e = emptyList()
    }

    private fun addDelegates(vararg delegates: c_2<List<Identifiable>>) {
        delegates.forEach { delegationManager.b(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun submitItems(list: List<Identifiable>?) {
        // With either list empty there is nothing to diff, so a full refresh is used, and a null
        // list is stored as empty.
        if (list.isNullOrEmpty() || e.isNullOrEmpty()) {
            super.H(list ?: emptyList())
            notifyDataSetChanged()
        } else {
            // The diff is computed against the old list before H replaces it.
            val diffResult = DiffUtil.calculateDiff(diffCalculator(e!!, list))
            super.H(list)
            diffResult.dispatchUpdatesTo(this)
            // Diff updates are dispatched first, then a full refresh redraws every row as well.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(list: List<Identifiable>?) {
        submitItems(list)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }
}
