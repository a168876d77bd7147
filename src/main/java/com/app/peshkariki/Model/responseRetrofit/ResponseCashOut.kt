package com.app.peshkariki.Model.responseRetrofit

import fg.c_2

/**
 * The key "textSelfEmploted" is what is matched, not the property name; keep its spelling.
 */
data class ResponseCashOut (
    @c_2("textSelfEmploted") var textSelfEmployed: String? = null,
    @c_2("success") var status: Boolean = false,
    @c_2("message") var message: String? = null,
    @c_2("code") var code: Int?  = 0,
    @c_2("error_code") var errorCode: Int?  = 0
)
