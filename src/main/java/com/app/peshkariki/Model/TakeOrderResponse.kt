package com.app.peshkariki.Model

import fg.c_2
import app.util.WeightLimit

/**
 * Every field has a default, so a key missing from the JSON keeps that default. An absent
 * "error_code" gives WeightLimit.NONE.
 */
data class TakeOrderResponse(
    @c_2("success")
    val status: Boolean = false,
    @c_2("message")
    val message: String = "",
    @c_2("code")
    val code: Int? = 0,
    @c_2("error_code")
    val errorCode: WeightLimit = WeightLimit.NONE,
    @c_2("amount")
    val amount: Int? = 0,
    @c_2("details")
    val details: TakeOrderDetails? = null
)
