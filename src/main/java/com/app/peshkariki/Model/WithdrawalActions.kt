package com.app.peshkariki.Model

import fg.c_2

/**
 * When either key is missing, hasWithdrawalsForFee falls back to false and message stays null.
 */
data class WithdrawalActions(
    @c_2("hasWithdrawalsForFee")
    val hasWithdrawalsForFee: Boolean = false,
    @c_2("message")
    val message: String? = null
)
