/*
 * Gson decoding target for an order-search reply with a list of OrderX; unlike orders, every other
 * field carries a default value.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.OrderX
import com.google.gson.annotations.SerializedName

data class ResponseOrdersSearch (
    @SerializedName("orders")
    val orders: List<OrderX>?,
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("error_code")
    val errorCode: Int? = 0) {
}
