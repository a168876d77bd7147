package com.app.peshkariki.Model

import fg.c_2

/**
 * The orders list is nullable, so a payload without an orders key leaves it null rather than
 * empty.
 */
data class Orders2(
	@c_2("orders")
	var orders: MutableList<OrderX>?,
)
