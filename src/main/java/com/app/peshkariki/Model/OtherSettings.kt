package com.app.peshkariki.Model

import fg.c_2

/**
 * hiddenOrders is held as a single String, not a list, while cars stays a mutable list.
 */
data class OtherSettings(
	@c_2("cars")
    var cars: MutableList<Car>,

	@c_2("hiddenOrders")
	var hiddenOrders: String
)
