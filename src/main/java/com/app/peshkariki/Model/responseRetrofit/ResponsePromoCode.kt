/*
 * Carries a promo code reply decoded by Gson: the code, its form text and the shared success,
 * message and error fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "success" fills status, which defaults to false.
 */
data class ResponsePromoCode(
    @SerializedName("form_text")
    var formText: String,
    @SerializedName("promoCode")
    var promoCode: String,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
