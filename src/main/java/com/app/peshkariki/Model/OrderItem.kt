/*
 * One order line item read through Gson: a name plus integer weight, price and count.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("weight")
    val weight: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("count")
    val count: Int,
)
