/*
 * Holds a Gson-mapped registration reply: the user, a success flag, a token, a notice type,
 * numeric codes and an optional message.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ResponseUserReg(
    @SerializedName("user") var user: User,
    @SerializedName("success") var success: Boolean,
    @SerializedName("token") var token: String,
    @SerializedName("typeNotice") var typeNotice: Int = 0,
    @SerializedName("code") var code: Int = 0,
    @SerializedName("error_code") var errorCode: Int = 0,
    @SerializedName("message") var message: String? = null )
