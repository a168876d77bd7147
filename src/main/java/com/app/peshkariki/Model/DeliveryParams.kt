/*
 * Name and price pair, both optional; price is kept as text, not a number.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class DeliveryParams(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: String? = null
)
