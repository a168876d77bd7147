/*
 * Carries a ticket's answers as TicketMessage entries, decoded by Gson, with the shared status
 * fields.
 */
package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.Ticket.TicketMessage
import com.google.gson.annotations.SerializedName

/**
 * answers may be null rather than empty, and canBeAssessed has no default value.
 */
data class ResponseTicketMessage (
    @SerializedName("answers")
    var answers: List<TicketMessage>?,
    @SerializedName("canBeAssessed")
    var canBeAssessed:Boolean,
    @SerializedName("success")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = 0,
    @SerializedName("error_code")
    var errorCode: Int? = 0
)
