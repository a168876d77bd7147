/*
 * Holds a decoded reply whose "tarif" object becomes a string-to-string map, beside a required
 * rating and status fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * The JSON key "dutyRenriTo" fills dutyRequiredRating, so searches by the wire name won't find the
 * property.
 */
data class ResponseDutyTariffInHour(
    @SerializedName("tarif")
    var tariff: HashMap<String, String> = HashMap(),
    @SerializedName("dutyRenriTo")
    var dutyRequiredRating: Int = 0,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
