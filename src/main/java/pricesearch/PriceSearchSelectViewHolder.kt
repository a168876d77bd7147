/*
 * Draws the first row of the list. It uses the same selected and normal look as the price rows,
 * driven by isChecked, but sets no label text and sends taps to onPriceClicked.
 */
package pricesearch

import android.content.Context
import android.view.View
import app.ui.binding.PriceSearchItemBinding
import com.app.peshkariki.Model.PriceSearch
import com.app.peshkariki.R

class PriceSearchSelectViewHolder(
    private val binding: PriceSearchItemBinding,
    private val listener: PriceSearchListener,
) : PriceSearchViewHolder(binding, listener) {

    private val context: Context = binding.root.context

    override fun bind(priceSearch: PriceSearch) {
        updateSelection(priceSearch)

        // The click lambda captures this item, and rebinding replaces it, so a recycled row never
        // reports an earlier item.
        binding.priceSearchButton.setOnClickListener { onItemClick(priceSearch, it) }
    }

    fun updateSelection(priceSearch: PriceSearch) {
        if (priceSearch.isChecked) {
            binding.container.setBackgroundResource(R.drawable.radio_btn_selected)
            binding.priceSearchButton.setTextColor(
                context.resources.getColor(
                    R.color.colorTextWhite
                )
            )
        } else {
            binding.container.setBackgroundResource(R.drawable.radio_btn_normal)
            binding.priceSearchButton.setTextColor(
                context.resources.getColor(
                    R.color.colorTextBlack
                )
            )
        }
    }

    private fun onItemClick(priceSearch: PriceSearch, view: View) {
        // Unlike the price rows, nothing is repainted here; the look changes only when the adapter
        // binds the row again.
        listener.onPriceClicked(priceSearch)
    }

}
