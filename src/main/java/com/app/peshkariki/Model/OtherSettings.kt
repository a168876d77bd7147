/*
 * Holds a mutable list of cars and a hiddenOrders string, each read from the JSON key of the same
 * name.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class OtherSettings(
	@SerializedName("cars")
    var cars: MutableList<Car>,

	@SerializedName("hiddenOrders")
	var hiddenOrders: String
)
