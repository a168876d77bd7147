/*
 * Fills one shipment description row from an ItemX: name, quantity, an optional unit price in
 * rubles and a weight in grams.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShipmentDescriptionBinding
import com.app.peshkariki.Model.ItemX

class ItemDetailViewHolder(
    private val binding: ShipmentDescriptionBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null price hides its view, and a later bind with a price makes it visible again.
     */
    fun bind(item: ItemX) {
        // If name is null, toString yields the text null here.
        binding.itemName.text = "Товар: " + item.name.toString()
        binding.quantity.text = "Кол-во: " + item.quant.toString()
        if (item.price != null) {
            binding.price.text = "Цена/ед: " + item.price.toString() + " руб"
            binding.price.visibility = View.VISIBLE
        } else {
            binding.price.visibility = View.GONE
        }
        // Both a null and an empty weight print as 0 g, so unlike the price the weight line is
        // never hidden.
        if (item.weight.isNullOrEmpty()){
            binding.weight.text = "Вес: 0 г"
        } else {
            binding.weight.text = "Вес: " + item.weight.toString() + " г"
        }
    }
}
