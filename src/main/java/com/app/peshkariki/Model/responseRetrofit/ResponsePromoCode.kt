package com.app.peshkariki.Model.responseRetrofit

import fg.c_2

/**
 * Response to a promo code request; JSON key "success" is read into status, which stays false when
 * the key is absent.
 */
data class ResponsePromoCode(
    @c_2("form_text")
    var formText: String,
    @c_2("promoCode")
    var promoCode: String,
    @c_2("success")
    var status: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("code")
    var code: Int? = 0,
    @c_2("error_code")
    var errorCode: Int? = 0
)
