/*
 * Gson decoding target for a QR payment reply; the JSON key "qrLink" fills qrImage, beside payment
 * text, a success flag and optional messages.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

data class ResponsePayBuQr(
    @SerializedName("qrLink")
    val qrImage: String,
    @SerializedName("informationForPayment")
    val informationForPayment: String,
    @SerializedName("success")
    val status: Boolean = false,
    @SerializedName("information")
    val information: String? = null,
    @SerializedName("message")
    val message: String? = null
) {

}
