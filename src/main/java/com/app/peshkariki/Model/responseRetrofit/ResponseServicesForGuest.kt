/*
 * Carries a guest order reply decoded by Gson: the order id, its cost and a list of OrderService
 * entries, plus the shared success and error fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "orderCost" fills priceOrder as a string, and "success" fills status.
 */
data class ResponseServicesForGuest(
    @SerializedName("services")
    var services: List<OrderService>,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("orderCost")
    var priceOrder: String,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
