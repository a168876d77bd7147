/*
 * Holds a server reply that lists orders under the JSON key orders, next to the success flag,
 * message and codes.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.OrderX
import com.google.gson.annotations.SerializedName

/**
 * orders is nullable and has no default, so callers must handle a null list.
 */
data class ResponseDutyFinishOrder(
    @SerializedName("orders") var orders: List<OrderX>?,
    @SerializedName("success") var status:Boolean=false,
    @SerializedName("message") var message:String?= null,
    @SerializedName("code") var code:Int?=0,
    @SerializedName("error_code") var errorCode:Int?=0
) {
}
