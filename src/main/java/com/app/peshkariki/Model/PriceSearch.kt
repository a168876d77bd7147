/*
 * A selectable price option keyed by id; isChecked defaults to false.
 */
package com.app.peshkariki.Model

data class PriceSearch(var id: String, var price: String, var isChecked: Boolean = false)
