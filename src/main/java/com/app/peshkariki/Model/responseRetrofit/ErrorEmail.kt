/*
 * Gson model pairing an error key with its message text, both mutable.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

data class ErrorEmail(
    @SerializedName("key")
    var key: String,
    @SerializedName("message")
    var message: String
)
