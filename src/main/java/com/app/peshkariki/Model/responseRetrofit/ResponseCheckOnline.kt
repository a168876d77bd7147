/*
 * Wraps a CheckOnline object with the shared success, message, code and error_code fields, mapped
 * from JSON by Gson.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.google.gson.annotations.SerializedName

/**
 * checkOnline is non-null with no default, so the reply must include that key.
 */
data class ResponseCheckOnline (
    @SerializedName("checkOnline") var checkOnline : CheckOnline,
    @SerializedName("success") var status: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int?  = 0,
    @SerializedName("error_code") var errorCode: Int?  = 0
)
