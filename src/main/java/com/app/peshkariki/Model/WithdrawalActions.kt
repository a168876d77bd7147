/*
 * Reads a withdrawal flag and optional message, and a missing hasWithdrawalsForFee stays false.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

data class WithdrawalActions(
    @SerializedName("hasWithdrawalsForFee")
    val hasWithdrawalsForFee: Boolean = false,
    @SerializedName("message")
    val message: String? = null
)
