/*
 * Holds a decoded server reply with a list of Tariff objects; Gson fills each property from the
 * JSON key in its annotation.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.Tariff
import com.google.gson.annotations.SerializedName

/**
 * tariffs has no default, so Kotlin code building this directly must pass it, even as null.
 */
data class ResponseDutyTariff(
    @SerializedName("tariffs")
    var tariffs: List<Tariff>?,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
