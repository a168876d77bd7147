/*
 * Gson reply body listing orders together with a success flag and message.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.OrderX
import com.google.gson.annotations.SerializedName

/**
 * order is nullable, so callers must check it before use.
 */
data class ResponseUntakenOrder(
    @SerializedName("order")
    var order: List<OrderX>? = null,
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("message")
    var message: String? = null
)
