/*
 * Diffs tariff lists for RecyclerView: rows match by id, and a matched row is rebound when
 * Tariff's equals reports any difference.
 */
package app.duty.page

import androidx.recyclerview.widget.DiffUtil
import com.app.peshkariki.Model.Tariff

class TariffDiffCallback : DiffUtil.ItemCallback<Tariff>() {
    override fun areItemsTheSame(oldItem: Tariff, newItem: Tariff): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Tariff, newItem: Tariff): Boolean {
        return oldItem == newItem
    }
}
