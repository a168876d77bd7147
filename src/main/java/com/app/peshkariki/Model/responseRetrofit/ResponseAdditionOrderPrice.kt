package com.app.peshkariki.Model.responseRetrofit

import fg.c_2

import java.util.HashMap

/**
 * Defaults are status false, message null, and code and errorCode 0. listPrice maps String to
 * String, while selectedPriceKey is an Int.
 */
data class ResponseAdditionOrderPrice(
    @c_2("list_price")
    var listPrice: HashMap<String, String>,
    @c_2("selected_price_key")
    var selectedPriceKey: Int,
    @c_2("input_price")
    var inputPrice: Int,
    @c_2("success")
    var status: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("code")
    var code: Int = 0,
    @c_2("error_code")
    var errorCode: Int = 0
)
