/*
 * Holds a decoded reply to an email profile edit: any ErrorEmail entries, plus the "success" flag
 * read into status.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

data class ResponseEditEmailProfile(
    @SerializedName("errors")
    var errors: List<ErrorEmail>? = null,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0,
)
