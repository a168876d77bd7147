/*
 * Holds a decoded reply to a password profile edit, carrying ErrorEmail entries and a token string
 * besides the usual status fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

data class ResponseEditPassProfile(
    @SerializedName("errors")
    var errors: List<ErrorEmail>? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0,
)
