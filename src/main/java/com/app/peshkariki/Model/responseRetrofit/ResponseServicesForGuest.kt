package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.OrderService
import fg.c_2

/**
 * Guest services response; the JSON key "orderCost" fills priceOrder, and the cost arrives as text
 * rather than a number.
 */
data class ResponseServicesForGuest(
    @c_2("services")
    var services: List<OrderService>,
    @c_2("orderId")
    var orderId: String,
    @c_2("orderCost")
    var priceOrder: String,
    @c_2("success")
    var status: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("code")
    var code: Int? = 0,
    @c_2("error_code")
    var errorCode: Int? = 0
)
