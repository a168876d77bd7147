/*
 * Gson decoding target for a QR payment status reply, carrying an integer qrStatus with a success
 * flag and message.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

data class ResponsePayQrStatus(
    @SerializedName("qrStatus")
    var qrStatus: Int,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null
) {
}
