package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.CheckOnline.CheckOnline
import fg.c_2

/**
 * checkOnline is declared non-null with no default, unlike the optional status, message and code
 * fields.
 */
data class ResponseCheckOnline (
    @c_2("checkOnline") var checkOnline : CheckOnline,
    @c_2("success") var status: Boolean = false,
    @c_2("message") var message: String? = null,
    @c_2("code") var code: Int?  = 0,
    @c_2("error_code") var errorCode: Int?  = 0
)
