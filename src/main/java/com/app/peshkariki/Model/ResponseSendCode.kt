package com.app.peshkariki.Model

import fg.c_2

/**
 * status holds the "success" key and defaults to false; typeNotice stays null unless sent.
 */
data class ResponseSendCode(
    @c_2("typeNotice") var typeNotice: String? = null,
    @c_2("success") var status: Boolean = false,
    @c_2("message") var message: String? = null,
    @c_2("code") var code: Int? = 0,
    @c_2("error_code") var errorCode: Int? = 0
)
