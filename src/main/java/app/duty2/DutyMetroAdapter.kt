/*
 * Shows DutyMetro stations in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the current one with MetroDiffCallback on a background thread. Each row is inflated from
 * DutyDetailItemBinding and bound by MetroViewHolder, which passes taps on the row to the
 * OnDutyMetroClickListener given to the adapter.
 */
package app.duty2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DutyDetailItemBinding
import com.app.peshkariki.Model.DutyMetro

/**
 * The start stations to pick from: each row shows the station's line colour and short name.
 */
class DutyMetroAdapter(private val listener: OnDutyMetroClickListener) :
    ListAdapter<DutyMetro, DutyMetroAdapter.MetroViewHolder>(MetroDiffCallback()) {

    class MetroViewHolder(private val binding: DutyDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DutyMetro, listener: OnDutyMetroClickListener) {
            binding.tv.text = item.shortName
            // Color.parseColor throws IllegalArgumentException when color is not a colour string
            // such as "#RRGGBB", so one bad station makes its bind fail.
            binding.ivMetro.setColorFilter(Color.parseColor(item.color))
            binding.root.setOnClickListener { listener.onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetroViewHolder =
        MetroViewHolder(DutyDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MetroViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    private class MetroDiffCallback : DiffUtil.ItemCallback<DutyMetro>() {
        override fun areItemsTheSame(oldItem: DutyMetro, newItem: DutyMetro) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DutyMetro, newItem: DutyMetro) = oldItem == newItem
    }
}
