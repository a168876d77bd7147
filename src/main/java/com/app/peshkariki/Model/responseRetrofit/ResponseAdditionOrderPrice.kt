/*
 * Gson model for a price response: a string-keyed map of price strings, a selected key, an input
 * price and the shared status fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class ResponseAdditionOrderPrice(
    @SerializedName("list_price")
    var listPrice: HashMap<String, String>,
    @SerializedName("selected_price_key")
    var selectedPriceKey: Int,
    @SerializedName("input_price")
    var inputPrice: Int,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("error_code")
    var errorCode: Int = 0
)
