/*
 * Carries a TalbeNexInformation reply decoded by Gson, with the shared success, message and error
 * fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing "information" key leaves talbeNexInformation null.
 */
data class ResponseTalbeNexDescription(
    @SerializedName("information")
    val talbeNexInformation: TalbeNexInformation? = null,
    @SerializedName("success")
    val status: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("error_code")
    val errorCode: Int? = 0
)
