/*
 * Draws one price option as a toggle-like button. The label shows the price, and the container
 * background and text colour follow the item's isChecked flag. A tap reports the item to
 * onPriceChecked and then repaints the row from the same item.
 */
package pricesearch

import android.content.Context
import android.view.View
import app.ui.binding.PriceSearchItemBinding
import com.app.peshkariki.Model.PriceSearch
import com.app.peshkariki.R

class PriceSearchPriceViewHolder(
    private val binding: PriceSearchItemBinding,
    private val listener: PriceSearchListener,
) : PriceSearchViewHolder(binding, listener) {

    private val context: Context = binding.root.context

    private fun onItemClick(priceSearch: PriceSearch, view: View) {
        listener.onPriceChecked(priceSearch)
        // The repaint runs after the listener, so the row shows isChecked as it stands once the
        // listener returns.
        updateSelection(priceSearch)
    }

    override fun bind(priceSearch: PriceSearch) {
        updateSelection(priceSearch)

        // The price is followed by a space and the ruble sign U+20BD, so a price of 150 shows as
        // "150 ₽".
        binding.priceSearchButton.text = "${priceSearch.price} \u20bd"

        binding.priceSearchButton.setOnClickListener {
            onItemClick(priceSearch, it)
        }
    }

    fun updateSelection(priceSearch: PriceSearch) {
        if(priceSearch.isChecked) {
            binding.container.setBackgroundResource(R.drawable.radio_btn_selected)
            binding.priceSearchButton.setTextColor(context.resources.getColor(R.color.colorTextWhite))
        } else {
            binding.container.setBackgroundResource(R.drawable.radio_btn_normal)
            binding.priceSearchButton.setTextColor(context.resources.getColor(R.color.colorTextBlack))
        }

    }

}
