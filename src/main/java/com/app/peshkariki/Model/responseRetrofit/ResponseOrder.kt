/*
 * Gson decoding target for a single OrderX reply; every field is nullable except success, and
 * statuses holds a string-to-string map.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.OrderX
import com.google.gson.annotations.SerializedName

data class ResponseOrder(
    @SerializedName("order")
    var order: OrderX?,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("error_code") val errorCode: Int?,
    @SerializedName("statuses")
    val statuses: HashMap<String, String>?
) {

}
