/*
 * Holds a Gson-mapped authentication reply: the user, a success flag, a token, numeric codes and
 * an optional message.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class ResponseUserAuth(
    @SerializedName("user") var user: User,
    @SerializedName("success") var success: Boolean,
    @SerializedName("token") var token: String,
    @SerializedName("code") var code: Int = 0,
    @SerializedName("errorCode") var errorCode: Int = 0,
    @SerializedName("message") var message: String? = null )
