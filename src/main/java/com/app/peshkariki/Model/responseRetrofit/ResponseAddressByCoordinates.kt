/*
 * Gson model wrapping an AddressByCoordinatesAnswer together with the shared success, message and
 * code fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.AddressByCoordinatesAnswer

import com.google.gson.annotations.SerializedName

data class ResponseAddressByCoordinates(
    @SerializedName("answer")
    var answer: AddressByCoordinatesAnswer,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
