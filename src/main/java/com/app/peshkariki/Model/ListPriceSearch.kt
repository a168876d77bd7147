/*
 * Mutable holder for PriceSearch entries whose list starts empty by default.
 */
package com.app.peshkariki.Model

import java.util.ArrayList

data class ListPriceSearch(var priceSearch:ArrayList<PriceSearch> = arrayListOf())
