/*
 * Carries the reply to adding a ticket, decoded by Gson, with the new ticketId and the shared
 * status fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.google.gson.annotations.SerializedName

/**
 * ticketId is nullable, so callers must handle a reply that has no id.
 */
data class ResponseTicketAdd(
    @SerializedName("ticketId")
    var ticketId: String?,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
