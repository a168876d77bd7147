package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry
import fg.c_2

/**
 * Every field has a default, so an empty instance is valid; blacklist is then null rather than an
 * empty list.
 */
data class ResponseBlackList(
    @c_2("blacklist") var blacklist : List<BlackListEntry>? = null,
    @c_2("success") var status: Boolean = false,
    @c_2("message") var message: String? = null,
    @c_2("code") var code: Int?  = 0,
    @c_2("error_code") var errorCode: Int?  = 0
)
