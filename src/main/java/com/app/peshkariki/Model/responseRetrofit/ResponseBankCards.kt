package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.BankCard
import fg.c_2

/**
 * cards has no default, so it must be passed on construction, but it may still be null; status
 * stays false unless set.
 */
data class ResponseBankCards (
    @c_2("cards") var cards : List<BankCard>?,
    @c_2("success") var status: Boolean = false,
    @c_2("message") var message: String? = null,
    @c_2("code") var code: Int?  = 0,
    @c_2("error_code") var errorCode: Int?  = 0
)
