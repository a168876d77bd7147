/*
 * Shows a fixed list of ItemX as rows with name, quantity and unit-price labels. The list is
 * supplied at construction, and no method here changes it.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Model.ItemX
import com.app.peshkariki.R

class ItemsAdapter constructor(private var items: List<ItemX>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_two_client, parent, false)
        return ItemViewHolder(v)
    }

    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder is created, so this check always passes for holders made by this
        // adapter.
        if (holder is ItemViewHolder) {
            // Both views are made visible again before binding because holders are recycled. A row
            // hidden earlier for a null price would otherwise stay hidden.
            holder.quantView.visibility = View.VISIBLE
            holder.priceView.visibility = View.VISIBLE

            holder.nameView.text = "Товар: " + items[position].name
            holder.quantView.text = "Кол-во: " + items[position].quant

            // A price of 150 displays "Цена/ед: 150 руб". A null price hides the label instead.
            if (items[position].price != null) {
                holder.priceView.text = "Цена/ед: " + items[position].price + " руб"
            } else {
                holder.priceView.visibility = View.GONE
            }
        }
    }

    class ItemViewHolder constructor(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        val nameView: TextView = itemLayoutView.findViewById(R.id.textView_name_items)
        val quantView: TextView = itemLayoutView.findViewById(R.id.textView_quent)
        val priceView: TextView = itemLayoutView.findViewById(R.id.textView_price)
    }
}
