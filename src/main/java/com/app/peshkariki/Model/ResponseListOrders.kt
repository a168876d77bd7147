/*
 * Server reply carrying a list of orders and summary info; Gson fills each field from the JSON key
 * given in its annotation.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ResponseListOrders(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("error_code") val errorCode: Int?,
    @SerializedName("orders") val orders: List<OrderX>?,
    @SerializedName("info") val info: OrderInfo?,
)
