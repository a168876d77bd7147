/*
 * Response envelope carrying DepositeLog entries together with a success flag, a message and error
 * codes.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * logs may be null as well as empty, so both cases need handling.
 */
data class DepositsArray(

    @SerializedName("logs")
    val logs: List<DepositeLog>?,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("error_code")
    val errorCode: Int?
)
