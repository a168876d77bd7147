package com.app.peshkariki.Model

import fg.c_2

/**
 * success defaults to false, so a missing success reads as a failed response; orders and info are
 * nullable and may both be absent.
 */
data class ResponseListOrders(
    @c_2("success") val success: Boolean = false,
    @c_2("message") val message: String?,
    @c_2("code") val code: Int?,
    @c_2("error_code") val errorCode: Int?,
    @c_2("orders") val orders: List<OrderX>?,
    @c_2("info") val info: OrderInfo?,
)
