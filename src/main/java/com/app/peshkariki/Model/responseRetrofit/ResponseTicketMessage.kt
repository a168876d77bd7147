package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.Ticket.TicketMessage
import fg.c_2

/**
 * Ticket answers response; answers may be null, and the JSON key "success" maps to status.
 */
data class ResponseTicketMessage (
    @c_2("answers")
    var answers: List<TicketMessage>?,
    @c_2("canBeAssessed")
    var canBeAssessed:Boolean,
    @c_2("success")
    var status: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("code")
    var code: Int? = 0,
    @c_2("error_code")
    var errorCode: Int? = 0
)
