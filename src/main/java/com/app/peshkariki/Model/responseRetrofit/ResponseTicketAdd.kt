package com.app.peshkariki.Model.responseRetrofit

import fg.c_2

/**
 * Ticket creation response; ticketId is nullable, so a failed call may return no ticket.
 */
data class ResponseTicketAdd(
    @c_2("ticketId")
    var ticketId: String?,
    @c_2("success")
    var status: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("code")
    var code: Int? = 0,
    @c_2("error_code")
    var errorCode: Int? = 0
)
