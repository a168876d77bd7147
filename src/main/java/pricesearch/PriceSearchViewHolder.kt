/*
 * Base row type the adapter binds through; each subclass draws one PriceSearch onto its binding's
 * views in bind.
 */
package pricesearch

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.peshkariki.Model.PriceSearch

abstract class PriceSearchViewHolder(
    private val binding: ViewBinding,
    private val listener: PriceSearchListener
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(priceSearch: PriceSearch)

}
