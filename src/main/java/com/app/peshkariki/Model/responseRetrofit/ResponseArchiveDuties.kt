/*
 * Gson model carrying a list of ArchiveDuty from "duties_info" plus the shared success, message
 * and code fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.ArchiveDuty

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so no equals, copy or toString is generated.
 */
class ResponseArchiveDuties(
    @SerializedName("duties_info")
    var duties: List<ArchiveDuty>,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
