/*
 * Holds a server reply listing bank cards. Gson fills each property from the JSON key in its
 * SerializedName, alongside the shared success, message, code and error_code fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.BankCard
import com.google.gson.annotations.SerializedName

data class ResponseBankCards (
    @SerializedName("cards") var cards : List<BankCard>?,
    @SerializedName("success") var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int?  = 0,
    @SerializedName("error_code") var errorCode: Int?  = 0
)
