/*
 * Cash-out reply holding a self-employed text plus the shared success, message and code fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is spelled textSelfEmploted. The property name can change, but the key must match
 * what the server sends.
 */
data class ResponseCashOut (
    @SerializedName("textSelfEmploted") var textSelfEmployed: String? = null,
    @SerializedName("success") var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int?  = 0,
    @SerializedName("error_code") var errorCode: Int?  = 0
)
