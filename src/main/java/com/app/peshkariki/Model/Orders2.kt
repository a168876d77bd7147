/*
 * Wraps the orders list read from the JSON key "orders"; the list is nullable and mutable.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class Orders2(
	@SerializedName("orders")
	var orders: MutableList<OrderX>?,
)
