/*
 * Click callbacks: the first row calls onPriceClicked, price rows call onPriceChecked.
 */
package pricesearch

import com.app.peshkariki.Model.PriceSearch

interface PriceSearchListener {
    fun onPriceClicked(item: PriceSearch)
    fun onPriceChecked(item: PriceSearch)
}
