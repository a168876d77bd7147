package com.app.peshkariki.Model.responseRetrofit

import fg.c_2

/**
 * Self-employment description response; information stays null when the key is absent, so callers
 * must check it.
 */
data class ResponseTalbeNexDescription(
    @c_2("information")
    val talbeNexInformation: TalbeNexInformation? = null,
    @c_2("success")
    val status: Boolean = false,
    @c_2("message")
    val message: String? = null,
    @c_2("code")
    val code: Int? = 0,
    @c_2("error_code")
    val errorCode: Int? = 0
)
